/* Stand-in for the Kuaishou content SDK (not served by any registry): the short-video feed page, here a plain fragment with a label; no video plays. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsContentPage {

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);

        void onVideoPlayCompleted(ContentItem item);
    }

    public static class ContentItem {
    }

    /** No video plays in the stand-in, so the listener is never called. */
    public void setVideoListener(VideoListener listener) {}

    public Fragment getFragment() {
        return new FeedFragment();
    }

    public static class FeedFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("短视频内容（替身）");
            return text;
        }
    }
}
