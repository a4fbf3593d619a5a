/*
 * Measures a GIF's width-to-height ratio in the background and then, on the UI thread, sizes and
 * centres the drawee view to match before starting the animation through a Fresco controller. The
 * list position travels as a decimal string from execute through doInBackground to onPostExecute.
 * The ratio is handed between the two steps in a field.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

class ImageAspectTask extends AsyncTask<String, String, String> {

    final wall_GIFsDetailsActivity.ImagePagerAdapter adapter;

    final SimpleDraweeView imageView;

    /**
     * Width divided by height, and 0 when the download throws an IOException.
     */
    float aspectRatio;

    ImageAspectTask(wall_GIFsDetailsActivity.ImagePagerAdapter adapter, SimpleDraweeView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    protected String doInBackground(String... positions) {

        // Picasso's get() loads synchronously, so it has to run here, off the UI thread.
        try {
            // positions[0] is a decimal index into AppConstants.gifList; spaces in the URL become
            // %20 so the request is well-formed.
            Bitmap bitmap = Picasso.get().load(AppConstants.gifList.get(Integer.parseInt(positions[0])).getUrl().replace(" ", "%20")).get();
            aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return positions[0];
    }

    @Override
    protected void onPostExecute(String position) {

        RelativeLayout.LayoutParams params;

        // Wide images fill the width and wrap their height, and all others fill the height. For
        // example, 1920x1080 gives 1.78 and takes the first branch, while 0 after a failed load
        // takes the second.
        if (aspectRatio > 1) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(params);

        imageView.setAspectRatio(aspectRatio);

        Uri uri = Uri.parse(AppConstants.gifList.get(Integer.parseInt(position)).getUrl().replace(" ", "%20"));

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri);
        controllerBuilder.setAutoPlayAnimations(true);

        imageView.setController(controllerBuilder.build());

        super.onPostExecute(position);
    }
}
