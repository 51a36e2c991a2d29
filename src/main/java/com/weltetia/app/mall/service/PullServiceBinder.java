/*
 * Binder for MessagePullService that logs each incoming transaction when Log.D is set and
 * otherwise does nothing of its own.
 */
package com.weltetia.app.mall.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.weltetia.app.mall.utils.Log;

class PullServiceBinder extends Binder
{
  
    final MessagePullService service;

    PullServiceBinder(final MessagePullService messagePullService)
    {
        super();
    	service = messagePullService;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
	    if (Log.D) {
	        Log.d("Temp", "MessagePullService  onTransact() -->>");
	    }
        // No transaction codes are handled here, so the result is whatever the base Binder
        // returns.
        return super.onTransact(code, data, reply, flags);
    }
}
