/*
 * Resolves the data binding class for six layouts of this module. getDataBinder maps a layout
 * resource id to a small local constant, checks the root view's tag against the expected
 * "layout/<name>_0" string, and then builds the matching binding. getLayoutId and
 * convertBrIdToString answer the reverse lookups from two static tables. collectDependencies
 * supplies the mappers of two libraries the layouts also rely on.
 */
package com.yy.k;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.k.databinding.ActivityMoodInfoBindingImpl;
import com.yy.k.databinding.ActivityReleaseMoodBindingImpl;
import com.yy.k.databinding.DialogCommentBindingImpl;
import com.yy.k.databinding.FragmentFriendMoodBindingImpl;
import com.yy.k.databinding.FragmentMoodBindingImpl;
import com.yy.k.databinding.MoodInfoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMOODINFO = 1;

  private static final int LAYOUT_ACTIVITYRELEASEMOOD = 2;

  private static final int LAYOUT_DIALOGCOMMENT = 3;

  private static final int LAYOUT_FRAGMENTFRIENDMOOD = 4;

  private static final int LAYOUT_FRAGMENTMOOD = 5;

  private static final int LAYOUT_MOODINFOITEM = 6;

  /**
   * Keys are layout resource ids and values are the constants 1 to 6. SparseIntArray.get returns 0
   * for a missing key, which is why callers treat only values above 0 as known.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_info, LAYOUT_ACTIVITYMOODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_mood, LAYOUT_ACTIVITYRELEASEMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_mood, LAYOUT_FRAGMENTFRIENDMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mood, LAYOUT_FRAGMENTMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mood_info_item, LAYOUT_MOODINFOITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag throws, and a tag that differs from the expected
      // string throws IllegalArgumentException, so the tag text here must match the keys in
      // InnerLayoutIdLookup.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMOODINFO: {
          if ("layout/activity_mood_info_0".equals(tag)) {
            return new ActivityMoodInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEMOOD: {
          if ("layout/activity_release_mood_0".equals(tag)) {
            return new ActivityReleaseMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDMOOD: {
          if ("layout/fragment_friend_mood_0".equals(tag)) {
            return new FragmentFriendMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOOD: {
          if ("layout/fragment_mood_0".equals(tag)) {
            return new FragmentMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_MOODINFOITEM: {
          if ("layout/mood_info_item_0".equals(tag)) {
            return new MoodInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mood_info_item is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in the lookup give null and are not treated as an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. The switch below has no cases, so this
    // method either throws on a missing tag or returns null and never returns a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check. A null or unknown tag gives 0, which callers can tell apart from
    // any real resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned list holds the base adapters mapper and the com.chad.library mapper, in that
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 6 mapped to their names. Id 0, "_all", stands for every variable
     * at once.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewHolder");
      sKeys.put(2, "itemEventHandler");
      sKeys.put(3, "model");
      sKeys.put(4, "commentDlgHandler");
      sKeys.put(5, "releaseHandler");
      sKeys.put(6, "moodInfoHandler");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares, mapped to their layout ids, so
     * both tables must change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_mood_info_0", R.layout.activity_mood_info);
      sKeys.put("layout/activity_release_mood_0", R.layout.activity_release_mood);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/fragment_friend_mood_0", R.layout.fragment_friend_mood);
      sKeys.put("layout/fragment_mood_0", R.layout.fragment_mood);
      sKeys.put("layout/mood_info_item_0", R.layout.mood_info_item);
    }
  }
}
