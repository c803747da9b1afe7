/*
 * Serves image requests whose URI is a file URI whose first path segment is android_asset, by
 * opening the named asset as an Okio source. canHandleRequest picks out the requests, then load
 * fetches the AssetManager on first use and strips the fixed URI prefix to get the asset path,
 * reporting the result as loaded from disk.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class AndroidAssetRequestHandler extends RequestHandler {
    // Length of the "file:///android_asset/" prefix.
    private static final int PREFIX_LENGTH = 22;
    private final Context context;
    private final Object lock = new Object();

    private AssetManager assetManager;

    AndroidAssetRequestHandler(Context context){
        this.context = context;
    }

    static String getPath(Request data){
        return data.uri.toString().substring(PREFIX_LENGTH);
    }

    @Override
    public boolean canHandleRequest(Request data){
        final Uri uri = data.uri;
        return "file".equals(uri.getScheme())&&!uri.getPathSegments().isEmpty()&&"android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request data,int networkPolicy) throws IOException{
        // The AssetManager is fetched only on the first load; the second null check inside the
        // lock stops concurrent first calls from fetching it again.
        if(assetManager==null){
            synchronized(lock){
                if(assetManager==null){
                    assetManager = context.getAssets();
                }
            }
        }
        Source source = Okio.source(assetManager.open(getPath(data)));
        return new RequestHandler.Result(source,Picasso.LoadedFrom.DISK);
    }
}
