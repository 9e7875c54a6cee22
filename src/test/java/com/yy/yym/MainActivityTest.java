package com.yy.yym;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.yy.allmodule.activity.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitch() throws Exception {
        login("wx_bob");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View bar = main.findViewById(R.id.easyBar);
        assertNotNull(find(bar, "话题"));
        click(bar, "心情");
        click(bar, "我的");
    }
}
