package ge;

import com.luck.picture.lib.entity.LocalMediaFolder;

/**
 * 文件夹选择接口
 */
public interface a_2 {
    /**
     * Position is the index of the folder that was picked.
     */
    void a(int position, LocalMediaFolder folder);
}
