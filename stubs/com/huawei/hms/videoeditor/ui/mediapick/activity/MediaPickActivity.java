// Stands in for the video editor kit's MediaPickActivity (not in this repository). It lists the device's videos (Q, through
// the app's VideoPickerViewModel and UiChangeObserver) or pictures (R_2, through ImagePickerViewModel) in the grid T over S;
// the Videos and Pictures tabs switch between them through the app's ObserverDispatcher (M: videos shown; the title r reads
// N or O, or the recent-projects text once while L is set). Taps pick items (p of the strip selectAdapter)
// and Add hands them to the editor (result 200, "select_result"). Without media access it first asks through
// BottomConfirmDialog: allow asks the system, cancel leaves with nothing picked. Also the picked items selectedList (kept in
// step with selectAdapter.p.selectedItems by the strip's drag), the select-all toggle J on z, the downsampling dialog Y and the
// file probe O. The strip under the grid shows the picked items (selectAdapter); its Preview opens an item's preview page,
// which shares the selection (Selection.open) while the picker is on screen. The Material tab shows the materials server's
// picker columns (MaterialFragment) in place of the grid; a fetched material picked there joins the selection.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.material.ImagePickerViewModel;
import com.huawei.hms.videoeditor.ui.material.VideoPickerViewModel;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickAdapter;

import java.util.ArrayList;

import app.dialog.BottomConfirmDialog;
import app.media.MediaInfo;
import ui.callbacks.ObserverDispatcher;
import ui.callbacks.UiChangeObserver;

public class MediaPickActivity extends FragmentActivity {
    /** What the device's media needs to be read. */
    public static final String[] MEDIA_ACCESS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};

    public final ArrayList<Object> R_2 = new ArrayList<>();
    public View z;
    public boolean J;
    public final ArrayList<Object> selectedList = new ArrayList<>();
    public android.app.Dialog Y;
    public static final int l0 = 0;
    public Boolean M;
    public TextView r;
    public boolean L;
    public String N = "Videos";
    public String O = "Pictures";
    public final ArrayList<Object> Q = new ArrayList<>();
    public final ArrayList<Object> S = new ArrayList<>();
    public MediaPickAdapter T;
    /** Which list shows: true the videos, false the pictures. */
    public final MutableLiveData<Boolean> videosShown = new MutableLiveData<>();
    /** The grid, and the material tab (MaterialFragment) shown in its place. */
    private RecyclerView grid;
    private android.widget.FrameLayout materials;
    /** The Add button and the dialog asking for media access. */
    public TextView add;
    public BottomConfirmDialog accessDialog;

    /** Probes the file's formats into the item; the stand-in has no probe and leaves the item as it is. */
    public static void O(app.media.MediaInfo item) {
    }
    public final com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter selectAdapter =
            new com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        r = new TextView(this);
        r.setGravity(Gravity.CENTER);
        root.addView(r);
        LinearLayout tabs = new LinearLayout(this);
        tabs.addView(button(N, 0xFF283593, view -> videosShown.setValue(true)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(button(O, 0xFF00695C, view -> videosShown.setValue(false)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(button("Material", 0xFF6A1B9A, view -> showMaterials(true)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs);
        RecyclerView list = new RecyclerView(this);
        grid = list;
        materials = new android.widget.FrameLayout(this);
        materials.setId(View.generateViewId());
        materials.setVisibility(View.GONE);
        root.addView(materials, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        list.setLayoutManager(new GridLayoutManager(this, 3));
        T = new MediaPickAdapter(this, selectAdapter.p);
        T.s = true;
        T.shown = S;
        list.setAdapter(T);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        selectAdapter.n = this;
        selectAdapter.q = this;
        root.addView(com.huawei.hms.videoeditor.ui.common.BaseFragment.list(this, selectAdapter));
        add = button("Add", 0xFFD81B60, view -> handBack());
        root.addView(add);
        setContentView(root);
        videosShown.observe(this, new ObserverDispatcher(this, 10));
        videosShown.observe(this, shown -> showMaterials(false));
        selectAdapter.p.changed.observe(this, item -> {
            T.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        });
        com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter.Selection.open = selectAdapter.p;
        videosShown.setValue(true);
        if (hasMediaAccess(this)) {
            load();
        } else {
            askForMediaAccess();
        }
    }

    private TextView button(String word, int color, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(word);
        button.setGravity(Gravity.CENTER);
        button.setPadding(8, 16, 8, 16);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(color);
        button.setOnClickListener(listener);
        return button;
    }

    /** Whether context holds every permission of MEDIA_ACCESS. */
    static boolean hasMediaAccess(android.content.Context context) {
        for (String permission : MEDIA_ACCESS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void askForMediaAccess() {
        accessDialog = new BottomConfirmDialog(this);
        accessDialog.confirmListener = new BottomConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                ActivityCompat.requestPermissions(MediaPickActivity.this, MEDIA_ACCESS, 1);
            }
        };
        accessDialog.show();
        accessDialog.tvTitleHint.setText("Allow access to your pictures and videos?");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (hasMediaAccess(this)) {
            load();
        } else {
            finish();
        }
    }

    /** Lists the device's videos and pictures. */
    private void load() {
        ViewModelProvider models =
                new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        models.get(VideoPickerViewModel.class).pagedItems.observe(this, new UiChangeObserver(this, 12));
        models.get(ImagePickerViewModel.class).pagedItems.observe(this, pictures -> {
            R_2.addAll(pictures);
            if (Boolean.FALSE.equals(M)) {
                videosShown.setValue(false);
            }
        });
    }

    /** Shows the material tab (its page made on the first time) in place of the grid, or the grid again. */
    private void showMaterials(boolean shown) {
        if (shown && materials.getChildCount() == 0) {
            getSupportFragmentManager().beginTransaction()
                    .add(materials.getId(), new com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialFragment()).commitNow();
        }
        materials.setVisibility(shown ? View.VISIBLE : View.GONE);
        grid.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    /** Leaving, the picker's selection is no longer the one its preview shares. */
    @Override
    public void finish() {
        if (com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter.Selection.open == selectAdapter.p) {
            com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter.Selection.open = null;
        }
        super.finish();
    }

    /** Hands the picked items to the editor; with none picked the picker just closes. */
    private void handBack() {
        ArrayList<MediaInfo> picked = new ArrayList<>();
        for (Object item : selectAdapter.p.selectedItems) {
            picked.add((MediaInfo) item);
        }
        if (!picked.isEmpty()) {
            setResult(200, new Intent().putParcelableArrayListExtra("select_result", picked));
        }
        finish();
    }
}
