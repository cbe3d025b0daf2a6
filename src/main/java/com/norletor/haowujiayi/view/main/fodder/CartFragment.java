/*
 * Shows a vertical list of three bundled images. initView builds a fixed list of mipmap resource
 * ids, sets up the RecyclerView and hands the ids to the inner ImageAdapter, which loads each one
 * into its row's ImageView through ImageLoader. initData is empty, so nothing is fetched after the
 * views are set up.
 */
package com.norletor.haowujiayi.view.main.fodder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.LazyFragment;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.decoration.DividerItemDecoration;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.main.home.ToolBarHome;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class CartFragment extends LazyFragment {

    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.toolbar)
    ToolBarHome toolBarHome;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;


    @Override
    protected Object getLayoutId() {
        return R.layout.main_material_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // These are resource ids rather than URLs; the adapter passes each id straight to
        // ImageLoader.load.
        List<Integer> array = new ArrayList<>();
        array.add(R.mipmap.sucai_1);
        array.add(R.mipmap.sucai_2);
        array.add(R.mipmap.sucai_3);


        rvImage.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        rvImage.addItemDecoration(new DividerItemDecoration(2,
                ResourceUtils.getColorRes(activity, R.color.transparent), 1));
        // The adapter takes the RecyclerView itself along with the data, as LayoutResAdapter's
        // constructor requires.
        rvImage.setAdapter(new ImageAdapter(rvImage, array));


    }

    @Override
    protected void initData() {

    }

    private class ImageAdapter extends LayoutResAdapter<Integer>{

        public ImageAdapter(RecyclerView recyclerView, List<Integer> data) {
            // Each row inflates text_image_item, and convert is then called for each position with
            // that row's resource id.
            super(recyclerView, R.layout.text_image_item, data);
        }

        @Override
        protected void convert(ItemHolder holder, int position, Integer item) {

            ImageView img = holder.findView(R.id.iv_cover);

            // Loads the resource id as the image source, using the enclosing fragment's activity
            // as the context.
            ImageLoader.with(CartFragment.this.activity).load(item).into(img);
        }
    }


}
