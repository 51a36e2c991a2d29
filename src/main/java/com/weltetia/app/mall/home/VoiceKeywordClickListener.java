/*
 * Handles a choice in the voice keyword dialog: the chosen keyword becomes the activity's search
 * keyword and opens a product list search marked as voice with a hot-keyword source, then the
 * dialog closes and the keyword goes into the search box.
 */
package com.weltetia.app.mall.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductListActivity;
import com.weltetia.app.mall.utils.Log;

class VoiceKeywordClickListener implements DialogInterface.OnClickListener
{
    private final String[] keywords;
    final HomeMainActivity activity;

    VoiceKeywordClickListener( HomeMainActivity activity, String[] keywords )
    {
        this.activity = activity;
        this.keywords = keywords;
    }

    public void onClick( DialogInterface dialog, int which )
    {
        // The value of which is used directly as an index into keywords, so the dialog's items
        // must match this array in order.
        Log.d( "voice", "content:" + which + " " + keywords[which] + " " );
        Intent intent = new Intent( activity, ProductListActivity.class );
        Bundle bundle = new Bundle();
        activity.searchKeyword = keywords[which];
        bundle.putString( "keyWord", activity.searchKeyword );
        bundle.putString( "searchway", "voice" );
        intent.putExtras( bundle );
        intent.putExtra( "source", new SourceEntity( "hotKeyword", activity.searchKeyword ) );
        activity.startActivityInFrame( intent );
        activity.voiceDialog.dismiss();

        // setTextKeepState replaces the text while keeping the box's current state, such as its
        // selection.
        activity.searchInput.setTextKeepState( activity.searchKeyword );
    }
}
