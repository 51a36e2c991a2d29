/*
 * Sets the search box hint to the given text; it does nothing when the box is missing or the hint
 * is null or empty.
 */
package com.weltetia.app.mall.home;

import android.text.TextUtils;

class SearchHintRunnable implements Runnable
{
    private final String hint;
    final HomeMainActivity activity;

    SearchHintRunnable( HomeMainActivity activity, String hint )
    {
        this.activity = activity;
        this.hint = hint;
    }

    public void run()
    {
        if ( ( activity.searchInput != null ) && !TextUtils.isEmpty( hint ) )
        {
            activity.searchInput.setHint( "" + hint );
        }
    }
}
