// Stand-in for the ypx image picker: a headless fragment that opens Android's image picker (ACTION_GET_CONTENT),
// copies each chosen image into the app's cache (picker/<timestamp>_<n>.jpg) and hands ImageItems to the listener.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * No cropping takes place here. The library's crop flow lets the user crop and returns the cropped
 * file, while this stub returns the uncropped cache copy as cropUrl. maxCount is applied only
 * after the system picker returns, by dropping extra images. A pick in which no image can be read
 * reports CANCEL even when the user chose some.
 */
public class PickerFragment extends Fragment {
    public static final String TAG = "com.ypx.imagepicker.PickerFragment";
    private static final int REQUEST_PICK = 0x7101;
    private OnImagePickCompleteListener2 listener;

    static PickerFragment newInstance(int maxCount, String[] mimeTypes, OnImagePickCompleteListener2 listener) {
        PickerFragment fragment = new PickerFragment();
        Bundle args = new Bundle();
        args.putInt("maxCount", maxCount);
        args.putStringArray("mimeTypes", mimeTypes);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // restored: the picker was already opened
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = requireArguments().getStringArray("mimeTypes");
        if (mimeTypes != null && mimeTypes.length > 0) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        if (requireArguments().getInt("maxCount") > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        ArrayList<ImageItem> items = resultCode == Activity.RESULT_OK && data != null ? copyChosen(data) : new ArrayList<>();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (listener == null) return;
        if (items.isEmpty()) listener.onPickFailed(PickerError.CANCEL);
        else listener.onImagePickComplete(items);
    }

    /** Copies the chosen images (at most maxCount) into the cache; unreadable ones are skipped. */
    private ArrayList<ImageItem> copyChosen(Intent data) {
        int maxCount = requireArguments().getInt("maxCount");
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = requireContext();
        File dir = new File(context.getCacheDir(), "picker");
        dir.mkdirs();
        long stamp = System.currentTimeMillis();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int n = 0; n < uris.size() && items.size() < maxCount; n++) {
            Uri uri = uris.get(n);
            File copy = new File(dir, stamp + "_" + n + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) throw new IOException("no stream for " + uri);
                byte[] buffer = new byte[8192];
                for (int r; (r = in.read(buffer)) != -1; ) out.write(buffer, 0, r);
            } catch (IOException | RuntimeException e) { // not readable: leave it out
                copy.delete();
                continue;
            }
            items.add(new ImageItem(copy.getPath(), uri, copy.getPath()));
        }
        return items;
    }
}
