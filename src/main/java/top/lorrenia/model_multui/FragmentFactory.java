/*
 * Supplies the fragment for each position, creating it on first request and caching it in a static
 * map so later calls for that position return the same instance. Positions 0 to 4 have fixed
 * fragment types, and any other position gets a TestFragment. Position 1 loads a content page
 * through the KsAdSDK load manager and forwards each video completion to the DrawListener held by
 * the factory. The cache and the content fragment are static, so clear() resets them for every
 * caller.
 */
package top.lorrenia.model_multui;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

import top.lorrenia.model_multui.fragment.GameAdFragment;
import top.lorrenia.model_multui.fragment.GoodsTypeFragment;
import top.lorrenia.model_multui.fragment.InvPerkShowFragment;
import top.lorrenia.model_multui.fragment.MeV3Fragment;

public class FragmentFactory {


    /**
     * 单例模式,factory不存在时,就创建一个新的
     */
    private static FragmentFactory mFactory;

    /**
     * The factory is created on the first call and reused after that. clear() does not reset it,
     * so a DrawListener that was set survives a clear.
     */
    public static FragmentFactory instance() {
        if (mFactory == null) {
            mFactory = new FragmentFactory();
        }
        return mFactory;
    }

    /**
     * 碎片缓存，key = Fragment下标
     * value = 碎片
     */
    public static Map<Integer, Fragment> map = new ArrayMap<>();

    /**
     * Separate static slot for the content-page fragment. getKsFragment reuses it while it is set,
     * and clear() nulls it together with the map.
     */
    public static Fragment ksFragment;

    /**
     * 返回 position 对应的碎片，集合中不存在时新建并放入集合
     *
     * @param position
     * @return
     */
    public Fragment put(int position) {
        // Each position keeps one fragment until clear() runs. For example, two calls with
        // position 2 return the same GoodsTypeFragment.
        if (map.containsKey(position)) {//如果有这个key值
            return map.get(position);//返回相对应key的fra
        }

        Fragment fragment;

        // Negative positions and positions above 4 fall to the default, and each such position
        // caches its own TestFragment.
        switch (position) {
            case 0:
                fragment = new GameAdFragment();
                break;
            case 1:
                //快手内容碎片
                fragment = getKsFragment();
                break;
            case 2:
                //第三个碎片 商品碎片
                fragment = new GoodsTypeFragment();
                break;
            case 3:
                fragment = new InvPerkShowFragment();
                break;
            case 4:
                //第五个碎片 我的
                fragment = new MeV3Fragment();
                break;
            default:
                fragment = new TestFragment();
                break;
        }

        // The fragment is cached after the switch, so for position 1 the same fragment is held
        // both in map and in ksFragment.
        map.put(position, fragment);//放到集合中
        return fragment;
    }

    /**
     * Static and independent of the factory instance. The next put builds new fragments, and
     * getKsFragment loads a fresh content page.
     */
    public static void clear() {
        map.clear();
        ksFragment = null;
    }

    public interface DrawListener {
        void onDPVideoCompletion();
    }

    /**
     * Read when a video finishes, not when the page is built. A listener set after getKsFragment
     * still receives later completions, and a null listener means completions are ignored.
     */
    DrawListener mDrawListener;

    public void setDrawListener(DrawListener drawListener) {
        mDrawListener = drawListener;
    }

    private Fragment getKsFragment() {
        LogUtils.e("--------------------1");

        if (ksFragment != null) {
            return ksFragment;
        }
        LogUtils.e("--------------------2");


        KsScene scene = new KsScene.Builder(8016000067L)  // 此id为快手后台申请的广告位id
                .build();
        //加载内容
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);

        // Only the completion callback does anything, and the other callbacks are left empty.
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                if (mDrawListener != null) {
                    mDrawListener.onDPVideoCompletion();
                }
            }

        });

        // Stored statically, so later calls return this same page until clear() runs.
        ksFragment = contentPage.getFragment();
        return ksFragment;
    }


}
