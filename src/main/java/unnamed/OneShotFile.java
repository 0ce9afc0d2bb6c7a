/*
 * Hands out its file once; every later getFile call returns null because consumed stays true.
 */
package unnamed;

import java.io.File;

public final class OneShotFile extends FileSource {
    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    /** 获取文件并标记为已使用（仅能成功调用一次） */
    @Override
    public File getFile() {
        if (consumed) return null;
        consumed = true;
        return file;
    }
}
