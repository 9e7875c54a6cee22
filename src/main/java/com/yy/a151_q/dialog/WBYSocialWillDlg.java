package com.yy.a151_q.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yy.a151_q.R;

/**
 * Lets the user pick one of three options. selected, options and listener must be set before the
 * dialog is shown.
 */
public class WBYSocialWillDlg extends Dialog
{
    @BindView(R.id.one)
    public TextView one;
    @BindView(R.id.two)
    public TextView two;
    @BindView(R.id.three)
    public TextView three;

    protected WBYSocialWillDlg()
    {
        super(null);
    }

    public WBYSocialWillDlg(Context context)
    {
        super(context);
    }

    public SocialWillListener listener;
    public String selected;
    public String[] options;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_social_will);
        // This must follow setContentView, because the bound views are looked up in that content.
        ButterKnife.bind(this);

        refreshBackgrounds();
    }

    public final void refreshBackgrounds()
    {

        // selected must not be null, since a switch on a null String throws. A value matching none
        // of the labels leaves the backgrounds unchanged.
        switch (selected)
        {
            case "恋爱脱单":
                one.setBackgroundResource(R.drawable.select_bg);
                two.setBackgroundResource(R.drawable.unselect_bg);
                three.setBackgroundResource(R.drawable.unselect_bg);
                break;
            case "认识朋友":
                one.setBackgroundResource(R.drawable.unselect_bg);
                two.setBackgroundResource(R.drawable.select_bg);
                three.setBackgroundResource(R.drawable.unselect_bg);
                break;
            case "找人聊天":
                one.setBackgroundResource(R.drawable.unselect_bg);
                two.setBackgroundResource(R.drawable.unselect_bg);
                three.setBackgroundResource(R.drawable.select_bg);
                break;
        }
    }

    public interface SocialWillListener
    {
        void onSelected(String type);
    }

    /**
     * options needs at least three entries, in button order: one, two, then three. The choice goes
     * to listener, which must be set. Every click then dismisses the dialog.
     */
    @OnClick({R.id.one, R.id.two, R.id.three})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.one)
        {
            listener.onSelected(options[0]);
        } else if (id == R.id.two)
        {
            listener.onSelected(options[1]);
        } else if (id == R.id.three)
        {
            listener.onSelected(options[2]);
        }
        dismiss();
    }
}
