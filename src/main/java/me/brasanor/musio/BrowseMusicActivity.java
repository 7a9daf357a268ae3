/*
 * Lists the watch's music folder one directory at a time and starts playback of a whole directory
 * or of a single file. initialize picks the root, dropping into its Music subfolder when the root
 * is empty or holds only that folder. loadDirectory then reads currentDir, removes directory trees
 * with no accepted files, sorts the rest and starts a background scan. onClick shifts list
 * positions so the Go Back row counts only inside a subdirectory and the Play row only when files
 * are present. For that reason currentDir, inSubdirectory and hasFiles must stay in step with
 * entries.
 */
package me.brasanor.musio;

import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import a.a.a.a.a_2;
import me.brasanor.notary.PathUtils;

public class BrowseMusicActivity extends ListActivity implements WearableListView.ClickListener {

    private static final MusicFileFilter fileFilter = new MusicFileFilter(false);
    private static final Comparator<File> fileComparator = new FileComparator();

    /**
     * Both are PathUtils paths that go through getLocalPath before any disk access. currentDir is
     * rootDir, or rootDir with "/" + name segments appended by onClick.
     */
    String rootDir, currentDir;
    /**
     * Set by loadDirectory and read by onClick to decide which fixed rows exist above the entries.
     */
    boolean inSubdirectory;
    boolean hasFiles;
    List<File> entries = new ArrayList<>();
    FileListAdapter adapter;



    // Deletes the directory if its tree holds only directories; returns false if a file was found
    private boolean deleteDirectoryTree(File directory) {
        // Only entries that fileFilter accepts are inspected, so files the filter rejects never
        // stop the deletion.
        final File[] files = directory.listFiles(fileFilter);
        if(files.length == 0) {
            deleteDirectory(directory);
            return true;
        } else {
            for(File file : files) {
                // Stops at the first accepted non-directory or non-empty subtree. Sibling
                // directories checked before it have already been deleted by then.
                if(!file.isDirectory() || !deleteDirectoryTree(file)) {
                    return false;
                }
            }
            // Every accepted child was an empty tree and is already gone, so only entries the
            // filter rejected remain to be removed.
            deleteDirectory(directory);
            return true;

        }
    }

    /**
     * Clears only the direct children before deleting the directory, since File.delete fails on a
     * non-empty directory. The boolean results are not checked.
     */
    private void deleteDirectory(File directory) {
        for(File file : directory.listFiles()) {
            file.delete();
        }
        directory.delete();
    }

    private void scanInBackground(String path) {
        // Runs after updateList, so the adapter is refreshed before the scan of the same local
        // path begins.
        new ScanTask(this, path).start();
    }



    private void initialize() {
        rootDir = PathUtils.getRootPath(this);
        currentDir = rootDir;

        // mkdirs creates the root on first launch. The isDirectory check below decides success,
        // because mkdirs also returns false when the directory already exists.
        final File stackRoot = new File(PathUtils.getLocalPath(this, rootDir));
        stackRoot.mkdirs();

        if(stackRoot.isDirectory()) {
            final File[] files = stackRoot.listFiles(fileFilter);
            // Example: a root "/r" holding only a folder named "music" (case-insensitive), or
            // holding nothing, becomes rootDir "/r/Music". That folder is then the top level and
            // the Go Back row is never offered above it.
            if(files == null || files.length == 0 ||
                    (files.length == 1 && files[0].getName().equalsIgnoreCase("Music"))) {
                rootDir += "/Music";
                currentDir = rootDir;
            }
            loadDirectory();
        } else {
            throw new RuntimeException("Unable to initialize default directory");
        }
    }



    private void loadDirectory() {
        final String dir = PathUtils.getLocalPath(this, currentDir);
        final File dirFile = new File(dir);

        // Creates a missing directory, such as a fresh Music folder, so listFiles returns an empty
        // array rather than null.
        dirFile.mkdirs();

        final File[] dirContent =  dirFile.listFiles(fileFilter);

        if(dirContent == null) {
            throw new RuntimeException("Unable to initialize directory");
        } else {

            // Compared case-insensitively. At the root the header shows the music menu title
            // instead of the folder name.
            inSubdirectory = !currentDir.equalsIgnoreCase(rootDir);
            if(!inSubdirectory) {
                setHeaderFromResource(R.string.main_menu_music);
            } else {
                setHeaderText(dirFile.getName());
            }

            entries.clear();
            hasFiles = false;
            for(File file : dirContent) {
                if(file.isDirectory()) {
                    // Directories whose trees hold no accepted files are deleted from disk during
                    // listing and never shown.
                    if(!deleteDirectoryTree(file)) {
                        entries.add(file);
                    }
                } else {
                    hasFiles = true;
                    entries.add(file);
                }
            }
            updateList();
            scanInBackground(dir);
        }
    }

    private void updateList() {
        // Sorts, then scrolls to the top, so a newly opened directory starts at its first row.
        Collections.sort(entries, fileComparator);
        list.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderFromResource(R.string.main_menu_music);

        // The adapter must exist before initialize, because loadDirectory ends in updateList,
        // which calls adapter.notifyDataSetChanged.
        adapter = new FileListAdapter(this);
        list.setAdapter(adapter);
        list.setClickListener(this);

        initialize();
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        int pos = viewHolder.getAdapterPosition();
        // With no adapter position, the layout position and item count are only passed to
        // a_2.a(this).a inside a RuntimeException; nothing is opened.
        if(pos == -1) { // Item has no position
            pos = viewHolder.getLayoutPosition();
            final int itemCount = adapter.getItemCount();
            a_2.a(this).a(
                    new RuntimeException("User clicked an item without a position. " +
                            "Item count: "+itemCount+" List Pos: "+pos));

        } else {
            // Example: at the root with files, position 0 becomes 1 (Play) and position 1 becomes
            // 2, which is entries[0]. At the root without files, position 0 becomes 1 and then 2,
            // which is also entries[0].
            if(!inSubdirectory) pos++;
            if(!hasFiles && pos>0) pos++;
            switch(pos) {
                case 0: { // Go Back
                    // Reachable only when inSubdirectory, since at the root every position is
                    // shifted past 0.
                    currentDir = new File(currentDir).getParent();
                    loadDirectory();
                }
                break;

                case 1: { // Play whole directory
                    PlaybackCommands.playDirectory(this, currentDir, true);
                    PlayerScreen.show(this);
                    // Closes this task's activities once the player screen has been shown.
                    finishAffinity();
                }
                break;

                default: {
                    final File selectedFile = entries.get(pos -2 );

                    if(selectedFile.isDirectory()) {
                        // Extends the path with the entry's name, so currentDir stays under
                        // rootDir.
                        currentDir += "/" + selectedFile.getName();
                        loadDirectory();

                    } else {
                        PlaybackCommands.playFile(this, currentDir, selectedFile);
                        PlayerScreen.show(this);
                        finishAffinity();
                    }
                }
                break;

            }
        }
    }

    @Override
    public void onTopEmptyRegionClick() {
    }
}
