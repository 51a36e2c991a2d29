/*
 * One-shot resume hook: on the next resume it unregisters itself, then runs the given action only
 * if a user is logged in, so the action is dropped when no one is logged in.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;

/**
 * 只有在登录completion后才会执行
 * 
 */
class LoginGatedResumeListener implements MyActivity.ResumeListener
{
    private final Runnable action;
    final HomeMainActivity activity;

    LoginGatedResumeListener( HomeMainActivity activity, Runnable action )
    {
        this.activity = activity;
        this.action = action;
    }

    public void onResume()
    {
        activity.removeResumeListener( this );
        if ( LoginUser.isLoggedIn() )
        {
            action.run();
        }
    }
}
