/*
 * Creates data-binding objects for three layouts and answers reverse lookups for tags and binding
 * ids. getDataBinder maps a layout resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal the expected string
 * before building the matching binding class, and returns null for layouts outside the table.
 * getLayoutId and convertBrIdToString read the two nested static tables. collectDependencies lists
 * the mappers of three other modules.
 */
package com.yy.allmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.allmodule.databinding.ActivityEditInfoBindingImpl;
import com.yy.allmodule.databinding.ActivitySysMsgBindingImpl;
import com.yy.allmodule.databinding.BgaAdapterItemDatabindingDummyBindingImpl;
import com.yy.yym.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can only mean an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYEDITINFO = 1;

    private static final int LAYOUT_ACTIVITYSYSMSG = 2;

    private static final int LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY = 3;

    /**
     * Keys are layout resource ids and values are the constants above; the table is filled once in
     * the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_msg, LAYOUT_ACTIVITYSYSMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bga_adapter_item_databinding_dummy, LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_sys_msg gives 2, while a layout of another module gives 0
        // and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root carries no tag is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYEDITINFO: {
                    // The tag must match this exact string; any other tag throws with the received
                    // value in the message.
                    if ("layout/activity_edit_info_0".equals(tag)) {
                        return new ActivityEditInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSYSMSG: {
                    if ("layout/activity_sys_msg_0".equals(tag)) {
                        return new ActivitySysMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sys_msg is invalid. Received: " + tag);
                }
                case LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY: {
                    if ("layout/bga_adapter_item_databinding_dummy_0".equals(tag)) {
                        return new BgaAdapterItemDatabindingDummyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bga_adapter_item_databinding_dummy is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout, only a missing tag on the first view has an effect, by throwing; in
        // every other case this method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_edit_info_0" gives R.layout.activity_edit_info. Any other
        // string finds no entry, and the null check turns that into 0 instead of failing on
        // unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 7 give names; any other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds one mapper per dependent module, in this fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.yy.k.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Maps binding ids to variable names, with 0 reserved for "_all".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewHolder");
            sKeys.put(2, "itemEventHandler");
            sKeys.put(3, "model");
            sKeys.put(4, "commentDlgHandler");
            sKeys.put(5, "releaseHandler");
            sKeys.put(6, "moodInfoHandler");
            sKeys.put(7, "editHandler");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps root tag strings back to layout resource ids, the inverse of the tag checks in
         * getDataBinder.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
            sKeys.put("layout/activity_sys_msg_0", R.layout.activity_sys_msg);
            sKeys.put("layout/bga_adapter_item_databinding_dummy_0", R.layout.bga_adapter_item_databinding_dummy);
        }
    }
}
