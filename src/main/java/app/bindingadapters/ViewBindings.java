/*
 * Static helpers apply values to Android views: image resources, colour tints, text colours,
 * rounded backgrounds, Glide image loads and a formatted duration. Each set or load wrapper
 * forwards its arguments unchanged to the helper that does the work. The tint and text-colour
 * helpers treat their int as a colour resource id and resolve it through
 * RemoteApplication.instance, so that instance must already exist when they run.
 * setRoundedBackground instead takes a ready colour value.
 */
package app.bindingadapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import solmenia.app.tvremote.application.RemoteApplication;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

public abstract class ViewBindings {

    public static final void setImageResourceBinding(ImageButton view, int res) {
        view.setImageResource(res);
    }

    public static final void tint(ImageView view, int color) {
        view.setColorFilter(
                ContextCompat.getColor(RemoteApplication.instance.getApplicationContext(), color)
        );
    }

    public static final void tint(TabLayout view, int color) {
        view.setBackgroundColor(ContextCompat.getColor(RemoteApplication.instance.getApplicationContext(), color));
    }

    public static final void textColor(TextView view, int color) {
        view.setTextColor(ContextCompat.getColor(RemoteApplication.instance.getApplicationContext(), color));
    }

    public static final void setImageResource(ImageButton view, int res) {
        setImageResourceBinding(view, res);
    }

    public static final void setTint(ImageView view, int color) {
        tint(view, color);
    }

    public static final void setTextColor(TextView view, int color) {
        textColor(view, color);
    }

    public static final void loadThumbnail(ImageView view, String url) {
        bindThumbnail(view, url);
    }

    public static final void setDurationText(TextView view, long duration) {
        bindDuration(view, duration);
    }

    public static final void setRoundedBackground(View view, int color, float cornerRadiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        // Converts dp to pixels by scaling with densityDpi / 160; for example, 8 dp on a 480 dpi
        // screen gives 8 × 3 = 24 px.
        drawable.setCornerRadius(cornerRadiusDp * (view.getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        drawable.setColor(ColorStateList.valueOf(color));

        // A zero width with a transparent colour gives a stroke of 0 px, so only the fill is
        // drawn.
        float strokeWidthDp = 0f;
        int strokeColor = Color.TRANSPARENT;
        drawable.setStroke(
                (int) (strokeWidthDp * (view.getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT)),
                strokeColor
        );
        view.setBackground(drawable);
        // This clips the view's content to the outline of the rounded background, so children do
        // not draw past the corners.
        view.setClipToOutline(true);
    }

    public static final void bindThumbnail(ImageView view, String url) {
        // A null or empty url returns early and leaves the view's current image. Otherwise the
        // image is loaded at 300×300 through override, with automatic disk caching.
        if (url == null || url.length() == 0) return;
        ((RequestBuilder) ((RequestBuilder) Glide
                .with(view.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .override(300, 300))
                .into(view);
    }

    public static final void bindDuration(TextView view, long duration) {
        // Example: 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05".
        // 125,000 ms has no hours and is shown as "2:05".
        int totalSeconds = (int) (duration / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 3600 % 60;

        String text;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale is.
            text = String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            text = String.format(Locale.US, "%d:%02d", minutes, seconds);
        }
        view.setText(text);
    }

    public static final void setHidden(View view, boolean isHidden) {
        // GONE also removes the view from layout, rather than only hiding it.
        view.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads at Glide's default size, with no 300×300 override and no empty check.
     */
    public static final void setImageUri(ImageView view, Uri imageUri) {
        ((RequestBuilder) Glide
                .with(view.getContext())
                .load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view);
    }

    public static final void loadImageFromUrl(ImageView view, String imageUrl) {
        // Has the same null or empty guard as bindThumbnail, but no size override.
        if (imageUrl == null || imageUrl.length() == 0) return;
        ((RequestBuilder) Glide
                .with(view.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view);
    }
}
