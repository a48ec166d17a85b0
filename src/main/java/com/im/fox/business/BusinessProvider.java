/*
 * A content provider that does no data work and serves as a startup hook: when the system creates
 * it, it starts the ad pool and the initializer with its context, but only in the main process.
 * Every query, insert, delete, update and type call returns null or zero, so callers of this
 * authority never get data back.
 */
package com.im.fox.business;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import unnamed.ProcessGuard;
import unnamed.AdPool;
import unnamed.Initializer;

public class BusinessProvider extends ContentProvider {

    /**
     * Order matters here: the ad pool gets the context before the initializer runs.
     */
    private static void initSdk(Context context) {
        AdPool.getInstance().initSdk(context);
        Initializer.init(context);
    }

    @Override
    public boolean onCreate() {
        // Other processes of the app also create this provider, so without this check both SDKs
        // would start once per process.
        if (ProcessGuard.isMainProcess(getContext())) {
            initSdk(getContext());
        }
        return false;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }


    @Override
    public String getType(Uri uri) {
        return null;
    }
}
