/*
 * Fetches material lists from the materials service, downloads single materials, and manages
 * entry, exit and combined animations on editor assets. Results reach observers through LiveData
 * fields. loadMaterialsFor posts the contents of the column matching a type to materials.
 * loadMaterialPage fetches a page of 20, and onMaterialsLoaded filters it by engine version before
 * posting it to selectedMaterials along with loadingFinished. downloadMaterial posts one shared
 * TextStyleHolder to the progress, failure and decompression streams and saves successful
 * downloads in materialCache, which onMaterialsLoaded queries. The static animation helpers share
 * an Integer-keyed map: collectAnimations fills it, removeAnimation clears one key, and
 * clearAnimationMap nulls them all.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.R;

import model.ColumnItem;
import model.ColumnListResult;
import material.MaterialItem;
import model.MaterialsListResult;

import app.event.CutContentEvent;
import app.event.DownloadResourceEvent;

import quarimex.MaterialRepository;

import app.log.LogUtil;

import app.materials2.DownloadListener;
import app.materials2.MaterialCallback;
import app.materials2.MaterialsManager;

import app.media.AnimationData;
import app.media.TextStyleHolder;

import column.AiRequest;
import column.AiTask;
import app.materials2.ColumnListCallback;

import app.utils2.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MaterialViewModel extends AndroidViewModel {
    /**
     * Contents of the first returned column, posted only when its id equals the requested type and
     * it has at least one item.
     */
    public final MutableLiveData<List<MaterialItem>> materials;

    /**
     * Filled from the error callbacks of both list requests.
     */
    public final MutableLiveData<String> errorMessage;

    /**
     * One page of materials after the version filter.
     */
    public final MutableLiveData<List<MaterialItem>> selectedMaterials;


    /**
     * The download holder, posted after decompression succeeds, with the path as its first text.
     */
    public final MutableLiveData<TextStyleHolder> decompressedItem;

    public final MutableLiveData<TextStyleHolder> failedItem;

    /**
     * The same holder is posted on every progress callback, with style set to the latest progress
     * value.
     */
    public final MutableLiveData<TextStyleHolder> progressItem;

    /**
     * Takes the result's isFinished flag for each loaded page.
     */
    public final MutableLiveData<Boolean> loadingFinished;

    public final MutableLiveData<Map<Integer, AnimationData>> animationMap;



    /**
     * When set, addAnimation records an in or out action on it. When null, that step is skipped.
     */
    public HuaweiVideoEditor videoEditor;

    /**
     * Written when a download succeeds, and read by appId in onMaterialsLoaded.
     */
    public final MaterialRepository materialCache;


    public MaterialViewModel(@NonNull Application application) {
        super(application);
        materials = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();

        selectedMaterials = new MutableLiveData<>();


        decompressedItem = new MutableLiveData<>();

        failedItem = new MutableLiveData<>();

        progressItem = new MutableLiveData<>();

        loadingFinished = new MutableLiveData<>();

        animationMap = new MutableLiveData<>();



        materialCache = new MaterialRepository();
    }

    public final void loadMaterialPage(MaterialItem material, Integer intValue) {
        // appId "-1" sends no request. The adapter also shows such items with no download icon.
        if ("-1".equals(material.appId)) {
            return;
        }

        CutContentEvent cutContentEvent = new CutContentEvent();
        cutContentEvent.columnId = material.appId;
        // Pages hold 20 materials each
        cutContentEvent.offset = intValue * 20;
        cutContentEvent.count = 20;
        // onSuccess and onResult both route the page to onMaterialsLoaded. Errors go to
        // errorMessage.
        MaterialsManager.queryMaterialsList(cutContentEvent, new MaterialCallback() {
            @Override
            public void onSuccess(Object object) {
                MaterialsListResult event = (MaterialsListResult) object;
                MaterialViewModel.onMaterialsLoaded(MaterialViewModel.this, event);
            }

            @Override
            public void onResult(Object result) {
                MaterialsListResult event = (MaterialsListResult) result;
                MaterialViewModel.onMaterialsLoaded(MaterialViewModel.this, event);
            }

            @Override
            public void onError(MaterialsException exception) {
                com.google.common.primitives.a_2.k(getApplication(), R.string.result_illegal, errorMessage, exception);

            }
        });
    }


    public final void loadMaterialsFor(String appType) {
        // The column ids for the request are built from appType.
        ArrayList list = androidx.appcompat.app.d_2.c(appType);
        MaterialCallback materialCallback = new MaterialCallback() {
            @Override
            public void onSuccess(Object result) {
                ColumnListResult columnListResult = (ColumnListResult) result;
                MaterialViewModel.postCategoryMaterials(MaterialViewModel.this, columnListResult, appType);
            }

            @Override
            public void onResult(Object result) {

                ColumnListResult columnListResult = (ColumnListResult) result;
                MaterialViewModel.postCategoryMaterials(MaterialViewModel.this, columnListResult, appType);
            }

            @Override
            public void onError(MaterialsException e) {
                com.google.common.primitives.a_2.k(getApplication(), R.string.result_illegal, errorMessage, e);
            }
        };
        int logLevel = LogUtil.logLevel;
        AiRequest columnsRequest = new AiRequest();
        columnsRequest.columnIds = list;
        columnsRequest.requestType = 1001;
        // counters and handled are passed to ColumnListCallback as arrays, so it can change their
        // elements in place.
        int[] counters = {0, 0};
        // The cache key is derived from the request's string form, so requests with the same
        // content share the same key.
        String cacheKey = com.google.gson.internal.d_2.b(columnsRequest.toString());
        boolean[] handled = {false};
        // The new task is stored in MaterialsManager.columnClient before it submits, and
        // reportPermissionError receives the value that submit returns.
        MaterialsManager.reportPermissionError((MaterialsManager.columnClient = new AiTask(
                new ColumnListCallback(counters, materialCallback, columnsRequest, cacheKey, handled)))
                .submit(columnsRequest), materialCallback);
    }

    public static void postCategoryMaterials(MaterialViewModel viewModel, ColumnListResult result, String appType) {
        if (result.items == null || result.items.size() <= 0) {
            return;
        }
        // Only the first returned column is looked at
        ColumnItem columnItem = (ColumnItem) result.items.iterator().next();
        // If the first column's id differs from appType, nothing is posted.
        if (!columnItem.columnId.equals(appType)) {
            return;
        }
        // Empty or null contents leave the previous value of materials unchanged.
        if (columnItem.contents != null && columnItem.contents.size() > 0) {
            viewModel.materials.postValue(columnItem.contents);
        }
    }

    public static void onMaterialsLoaded(MaterialViewModel viewModel, MaterialsListResult result) {
        List<MaterialItem> materialItemList = result.items;
        // Posted before the null check, so the finished flag updates even when the page has no
        // items.
        viewModel.loadingFinished.postValue(result.isFinished());
        if (materialItemList != null) {
            LogUtil.logDebug(com.google.common.primitives.a_2.i("onFinish ixleZaContents :")
                    .append(materialItemList.toString()).toString());
            // An explicit iterator is used so entries can be removed safely while the list is
            // traversed.
            Iterator<MaterialItem> iterator = materialItemList.iterator();
            while (iterator.hasNext()) {
                String materialVersion = iterator.next().engineVersion;
                int diffValue = 0;
                if (!TextUtils.isEmpty(materialVersion) && !TextUtils.isEmpty("1.1.0.305")) {
                    diffValue = CommonUtils.compareVersion(materialVersion);
                    // Materials the version check rejects are dropped
                    if (diffValue == 1) {
                        iterator.remove();
                    }

                }
                // Materials with an empty engineVersion keep diffValue 0 and are never removed.
                com.google.common.primitives.a_2.r("diff value is : ", diffValue);
            }
            // The copy is made after filtering, so index i points to the same material in both
            // lists.
            ArrayList<MaterialItem> currentList = new ArrayList<>(materialItemList);
            for (int i = 0; i < materialItemList.size(); i++) {
                MaterialItem materialItem = materialItemList.get(i);
                if (materialItem == null) {
                    // A null entry ends the method before selectedMaterials is posted.
                    return;
                }

                MaterialItem model = viewModel.materialCache.queryMaterialById(materialItem.appId);
                // Only materials whose cached copy has a non-blank localPath count as already
                // downloaded. For these, the cached model, the copy's entry at index i and the
                // list are passed on.
                if (!CommonUtils.isBlank(model.localPath)) {
                    MaterialItem item = currentList.get(i);
                    StringBuilder buffer = com.google.common.primitives.a_2.h(model, item, currentList, i, item);
                    buffer.append("hasDownload:");
                    com.google.common.primitives.a_2.l(model, buffer);
                }
            }

            viewModel.selectedMaterials.postValue(currentList);
        }
    }

    public final void downloadMaterial(int selectedIndex, int endIndex, MaterialItem material) {
        // One holder carries the indices, the material id and the material through every callback,
        // so observers of each stream receive the same object.
        final TextStyleHolder holder = new TextStyleHolder();
        holder.selectedIndex = selectedIndex;
        holder.endIndex = endIndex;
        holder.materialId = material.appId;
        holder.effect = material;
        DownloadResourceEvent downloadResource = new DownloadResourceEvent();
        downloadResource.contentType = material.getType();
        downloadResource.context = getApplication();
        downloadResource.url = material.downloadUrl;
        downloadResource.contentId = material.appId;
        downloadResource.contentName = material.name;
        downloadResource.checksum = material.md5;
        downloadResource.fileName = material.fileName;
        downloadResource.size = material.size;
        downloadResource.resourceName = material.resourceName;
        // Every download field comes from the material, including its md5 as the checksum.
        MaterialsManager.fetchMaterial(downloadResource, new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                holder.style = progress;
                progressItem.postValue(holder);
            }

            @Override
            public void onError(Exception e) {
                LogUtil.logDebug(e.getMessage());
                failedItem.postValue(holder);
            }

            @Override
            public void onSuccess(String path) {
                android.support.v4.media.session.d_2.d("onDecompressionSuccess", path);
                // The decompressed path becomes the holder's first text before the holder is
                // posted.
                holder.setFirstText(path);
                decompressedItem.postValue(holder);
                // Saving here lets later page loads find this material in the cache by its appId.
                materialCache.saveMaterial(material);
            }

            @Override
            public void onFile(File file) {
                try {
                    // The canonical path of the downloaded file becomes the second text. If
                    // resolving it throws, the first text is cleared and the holder is posted as
                    // failed.
                    holder.setSecondText(file.getCanonicalPath());
                    LogUtil.logDebug("onDownloadSuccess");
                } catch (IOException e) {
                    LogUtil.logInfo("onDownloadSuccess");
                    holder.setFirstText("");
                    failedItem.postValue(holder);
                }
            }
        });
    }

    /**
     * Builds a one-item list holding a "none" entry with a localized name and an icon drawable,
     * and no preview URL.
     */
    public static ArrayList<MaterialItem> createNoneList() {
        MaterialItem noneItem = new MaterialItem();
        noneItem.name = com.google.common.primitives.a_2.a().getString(R.string.none);
        noneItem.drawableId = R.drawable.icon_no;
        ArrayList<MaterialItem> materialItemList = new ArrayList<>();
        materialItemList.add(noneItem);
        return materialItemList;
    }

    /**
     * Returns null for assets that are not HVEEffectAsset instances. The effect length is end - start.
     * animType true takes the k0 path and records the "in" action; false takes l0 and the "out"
     * action.
     */
    public final HVEEffect addAnimation(EditorProvider operation, HVEAsset hveAsset, String hveEffectId, String params, String callType, long start, long end, boolean animType, boolean hasBackGroundColor) {
        if (!(hveAsset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset)) {
            return null;
        }
        com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset effectAsset = (com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) hveAsset;
        HVEEffect effect = null;
        if (effectAsset != null) {
            // For example, start 2000 and end 3000 give an effect length of 1000.
            effect = animType ? effectAsset.k0(new HVEEffect.EffectOptions(hveEffectId, callType, params), end - start, hasBackGroundColor)
                    : effectAsset.l0(new HVEEffect.EffectOptions(hveEffectId, callType, params), end - start, hasBackGroundColor);
            // After adding the effect, playback runs over the span from start to end.
            operation.playRange(start, end);
        }
        if (videoEditor != null) {
            // The localized action label is passed to the editor only when videoEditor is set. The
            // effect is returned either way.
            String action = getApplication().getResources().getString(animType ? R.string.action_add_in_anim : R.string.action_add_out_anim);
            videoEditor.b_3.f(action);
        }
        return effect;
    }

    // Keys: 0 and 4 enter, 1 and 5 leave, 3 and 6 combined animations
    public static void collectAnimations(HVEAsset hveAsset, HashMap<Integer, AnimationData> animationMap, HVEEffect.HVEEffectType hveEffectType) {
        ArrayList<HVEEffect> animations = hveAsset.D(hveEffectType);
        // When the asset has no effects of this type, the map is left untouched.
        if (animations.isEmpty()) {
            return;
        }
        for (HVEEffect animation : animations) {
            if (animation.z()) {
                // A combined animation spans hveAsset.startTime to hveAsset.endTime.
                AnimationData animationData = new AnimationData(animation.options.a, animation.options.c, animation.options.b, animation,
                    hveAsset.startTime, hveAsset.endTime, animation.getDuration());
                // Each key pair shares one AnimationData. A later animation of the same kind
                // overwrites an earlier one.
                animationMap.put(6, animationData);
                animationMap.put(3, animationData);
            } else {
                String animationType = animation.G("animation_type");
                // Non-combined animations without an animation_type value are skipped.
                if (animationType == null) {
                    continue;
                }
                if (animationType.equals("enter_animation")) {
                    // With startTime 1000 and getDuration() 800, this entry spans 1000 to 1800.
                    AnimationData inAnimationData = new AnimationData(animation.options.a, animation.options.c,
                        animation.options.b, animation, hveAsset.startTime, hveAsset.startTime + animation.getDuration(), animation.getDuration());
                    animationMap.put(4, inAnimationData);
                    animationMap.put(0, inAnimationData);
                }
                if (animationType.equals("leave_animation")) {
                    // With endTime 5000 and getDuration() 800, this entry spans 4200 to 5000.
                    AnimationData outAnimation = new AnimationData(animation.options.a, animation.options.c,
                        animation.options.b, animation, hveAsset.endTime - animation.getDuration(), hveAsset.endTime, animation.getDuration());
                    animationMap.put(5, outAnimation);
                    animationMap.put(1, outAnimation);
                }
            }
        }
    }

    public static void clearAnimationMap(HashMap<Integer, AnimationData> animationMap) {
        // Keys are set to null rather than removed, so containsKey stays true. Key 2 is never
        // touched.
        animationMap.put(0, null);
        animationMap.put(1, null);
        animationMap.put(3, null);
        animationMap.put(4, null);
        animationMap.put(5, null);
        animationMap.put(6, null);
    }

    public static void removeAnimation(EditorProvider operation, HVEAsset hveAsset, HashMap<Integer, AnimationData> animationMap, int animType) {
        // The timeline is paused before any check, even when nothing is removed.
        operation.pauseTimeLine();
        if (hveAsset == null || animationMap.get(animType) == null) {
            return;
        }
        AnimationData animationData = animationMap.get(animType);
        if (animationData != null) {
            // Word assets go through Q0 with the stored text animation. Other assets go through L
            // with the stored effect's index.
            if (hveAsset instanceof HVEWordAsset) {
                HVEWordAsset wordAsset = (HVEWordAsset) hveAsset;
                if (animationData.textAnimation != null) {
                    wordAsset.Q0("", "", animationData.textAnimation.a);
                }
            } else {
                if (animationData.effect != null) {
                    hveAsset.L(animationData.effect.index);
                }
            }
        }
        // Only the given key is nulled. Its paired key, such as 4 for 0, still holds the same
        // AnimationData.
        animationMap.put(animType, null);
    }
}
