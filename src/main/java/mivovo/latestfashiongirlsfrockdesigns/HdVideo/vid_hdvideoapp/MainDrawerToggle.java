/*
 * Ties vid_MainActivity's drawer layout to its toolbar through ActionBarDrawerToggle. The outer
 * activity is kept in a field, and the Activity, drawer, toolbar and description strings are
 * passed on to the superclass.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * The drawer toggle on vid_MainActivity's toolbar.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {
    final vid_MainActivity activity;

    MainDrawerToggle(vid_MainActivity outer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                     int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = outer;
    }
}
