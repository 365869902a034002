package unnamed;

import com.zenvanix.su.ai.camera.selectpictures.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the picker's folder popup: a folder's name, how many of the listed media it holds
 * and the first (newest) of them.
 */
public final class FolderInfo {
    public final String name;
    public final List<LocalMedia> medias = new ArrayList<>();
    public int count;
    public LocalMedia first;

    public FolderInfo(String name) {
        this.name = name;
    }

    public void add(LocalMedia media) {
        if (first == null) {
            first = media;
        }
        medias.add(media);
        count = medias.size();
    }
}
