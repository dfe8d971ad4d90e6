package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import album.AlbumModel;
import evsalix.callbacks.PreviewScrollListener;
import models.Photo;

/**
 * Stands for EasyPhotos' photo preview (com.huantansheng.easyphotos.ui.PreviewActivity; the library is not served):
 * a pager over the album's photos with its page counter and select mark, as its scroll callback reads them.
 */
public class PreviewActivity extends Activity {
    public PagerSnapHelper A;
    public LinearLayoutManager B;
    /** The previewed photos. */
    public final ArrayList<Photo> D = new ArrayList<>();
    /** The current page. */
    public int F;
    public final PreviewFragment J = new PreviewFragment();
    /** The page counter. */
    public TextView v;
    /** The current photo's select mark. */
    public View selector;
    public RecyclerView pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D.addAll(AlbumModel.getInstance().a());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        v = new TextView(this);
        selector = new View(this);
        pager = new RecyclerView(this);
        B = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(B);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return D.size();
            }
        });
        A = new PagerSnapHelper();
        A.attachToRecyclerView(pager);
        pager.addOnScrollListener(new PreviewScrollListener(this));
        root.addView(v);
        root.addView(selector);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** Marks whether the current photo is picked. */
    public void M() {
        selector.setSelected(D.get(F).selected);
    }
}
