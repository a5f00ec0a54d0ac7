/*
 * Shows media folders in a full-width popup list whose FolderAdapter shares the caller's
 * TransactionCell. The constructor inflates the layout and wires the views, so the list, backdrop
 * and adapter exist before any other method runs. setFolders loads the list, and showAsDropDown
 * fades the backdrop in and re-marks folders from the current selection. Dismissal hides the
 * backdrop and notifies the listener at once, then posts the real close, with isDismissing
 * blocking repeats in between.
 */
package app.picture.ui;

import adapter.FolderAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

import picker.callback.OnFolderSelectListener;

import selection.TransactionCell;

import util.BuildingCell2;
import util.ScreenUtils;

public class PictureFolderPopupWindow extends PopupWindow {

    public final Context context;
    /**
     * Height cap for the folder list, set in initViews to 60% of the screen height; for example, a
     * 2000 px screen gives 1200.
     */
    public int maxHeight;
    /**
     * True from the start of dismiss until the posted close runs; while it is set, further dismiss
     * calls return at once, so onDismiss fires once per close.
     */
    public boolean isDismissing = false;
    public RecyclerView folderListView;
    public OnFolderPopupStateListener popupStateListener;
    public TransactionCell selectionManager;

    public FolderAdapter folderAdapter;
    public View backgroundView;

    public PictureFolderPopupWindow(Context context, TransactionCell telvaTia) {
        this.context = context;
        this.selectionManager = telvaTia;
        setContentView(LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // initViews must run after setContentView, because it looks up its views inside the
        // content view.
        initViews();
    }

    public static PictureFolderPopupWindow newInstance(Context context, TransactionCell telvaTia) {
        return new PictureFolderPopupWindow(context, telvaTia);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFolders(List<LocalMediaFolder> folders) {
        folderAdapter.setData(folders);
        folderAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = folderListView.getLayoutParams();
        // More than eight folders caps the list at maxHeight: nine folders give maxHeight, while
        // eight or fewer let the list wrap its content.
        lp.height = folders.size() > 8 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        backgroundView.setAlpha(0f);
        if (popupStateListener != null) {
            popupStateListener.onDismiss();
        }
        isDismissing = true;
        // The real close is posted to the backdrop view's queue, so it runs after this call
        // returns; the flag is cleared only there.
        backgroundView.post(new Runnable() {
            @Override
            public void run() {
                PictureFolderPopupWindow.super.dismiss();
                isDismissing = false;
            }
        });
    }

    // Marks every folder that holds a selected media item
    public void updateFolderSelection() {
        List<LocalMediaFolder> folders = folderAdapter.getData();
        for (int i = 0; i < folders.size(); i++) {
            LocalMediaFolder folder = folders.get(i);
            // Each folder's mark is cleared first and set again only on a match, so folders with
            // no selected media end up unmarked.
            folder.r(false);
            folderAdapter.notifyItemChanged(i);
            for (int j = 0; j < selectionManager.getCount(); j++) {
                LocalMedia media = selectionManager.getSelectedMedias().get(j);
                // A folder whose a() is -1 matches any selected item, so it is marked whenever the
                // selection is non-empty; the first match ends the inner scan.
                if (TextUtils.equals(folder.f(), media.s()) || folder.a() == -1) {
                    folder.r(true);
                    folderAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public List<LocalMediaFolder> getFolders() {
        return folderAdapter.getData();
    }

    public int getFirstFolderImageCount() {
        return getFolderCount() > 0 ? getFolder(0).g() : 0;
    }

    public LocalMediaFolder getFolder(int i) {
        // Returns null for an empty list or for an index at or past the end.
        if (folderAdapter.getData().size() > 0 && i < folderAdapter.getData().size()) {
            return folderAdapter.getData().get(i);
        }
        return null;
    }

    public int getFolderCount() {
        return folderAdapter.getData().size();
    }

    public final void initViews() {
        maxHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.6);

        folderListView = getContentView().findViewById(R.id.folder_list);
        backgroundView = getContentView().findViewById(R.id.rootViewBg);

        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        folderListView.setLayoutManager(layoutManager);

        folderAdapter = new FolderAdapter(selectionManager);
        folderListView.setAdapter(folderAdapter);

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View panelView = getContentView().findViewById(R.id.rootView);
        panelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BuildingCell2.isFastClick()) {
                    dismiss();
                }
            }
        });
    }

    public void setOnItemClickListener(OnFolderSelectListener listener) {
        folderAdapter.setOnItemClickListener(listener);
    }

    public void setOnPopupStateListener(OnFolderPopupStateListener listener) {
        popupStateListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // With no folder list, or an empty one, the popup is not shown and the listener is not
        // notified.
        if (getFolders() == null) {
            return;
        }
        if (getFolders().size() == 0) {
            return;
        }
        // In the manual branch, the popup's top is placed at the anchor's bottom edge in window
        // coordinates.
        if (BuildingCell2.needsManualPosition()) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
        isDismissing = false;
        if (this.popupStateListener != null) {
            this.popupStateListener.onShow();
        }
        // Brings the backdrop back from the zero alpha that dismiss sets: a 250 ms wait, then a
        // 250 ms fade to fully opaque.
        backgroundView.animate()
                .alpha(1f)
                .setDuration(250L)
                .setStartDelay(250L)
                .start();
        // Refreshes the folder marks against the current selection each time the popup opens.
        updateFolderSelection();
    }

    public interface OnFolderPopupStateListener {

        void onShow();

        void onDismiss();
    }
}
