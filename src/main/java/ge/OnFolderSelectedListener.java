/*
 * A one-method listener contract taking a position and a LocalMediaFolder.
 */
package ge;

import com.luck.picture.lib.entity.LocalMediaFolder;

/**
 * 文件夹选择接口
 */
public interface OnFolderSelectedListener {
    void a(int position, LocalMediaFolder folder);
}
