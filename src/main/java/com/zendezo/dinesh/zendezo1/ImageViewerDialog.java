/*
 * Shows one image passed in as a string extra and lets the user save it to disk or share it.
 * onCreate decodes the "image" extra into the bitmap b and keeps the "path" extra, and both
 * saveImage and shareImage read those fields, so they rely on onCreate having run. Saving writes a
 * JPEG file under path and registers it with the media store. Sharing adds the bitmap to the media
 * store and sends its URI along with text holding a store link.
 */
package com.zendezo.dinesh.zendezo1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public class ImageViewerDialog extends Activity {
    ImageView galleryimage;
    Bitmap b;
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer_dialog);
        galleryimage = (ImageView) findViewById(R.id.galleryimage);
        Intent intent = getIntent();
        String image = intent.getStringExtra("image");
        path=intent.getStringExtra("path");
        b = BitmapConverter.getBitmap(image);
        galleryimage.setImageBitmap(b);

    }

    public void informationGetter(Bitmap b, String path) {


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_image_viewer_dialog, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void saveImage(View view) {

        OutputStream fOut = null;
        Random random = new Random();
        String imagename;
        // nextInt covers the whole int range, so a name can be negative, as in "Amma -42.jpg".
        // Names are not checked for clashes, and opening an existing name truncates and overwrites
        // that file.
        imagename = String.valueOf(random.nextInt());
        // path is used as the parent directory; a null path makes the File from the child name
        // alone.
        File file = new File(path, "Amma "+ imagename + ".jpg");
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            // If the file cannot be opened, for example because the directory is missing, the
            // stack trace is printed and nothing is compressed or toasted.
            return;
        }
        b.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
        // Flush and close sit in separate try blocks so a failed flush still lets the stream be
        // closed.
        try {
            fOut.flush();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            // Copies the written file into the media store as a new entry, with the file name as
            // both title and description, so the image exists both under path and in the gallery.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
            // The message joins path and name with no separator or extension: path
            // "/sdcard/Pictures" and number 42 give "Image saved in /sdcard/PicturesAmma 42".
            Toast.makeText(this, "Image saved in " + path + "Amma "+ imagename, Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the Parse query in the background and shares once "Extras" returns.
     */
    public void shareImage(View view) {
        Toast.makeText(this,"Loading...",Toast.LENGTH_SHORT).show();
        // One chooser is started for each row in "Extras" with a store link; with no rows nothing
        // is shared, with several the user sees several choosers.
        StoreLinks.find(new StoreLinks.Callback() {
            @Override
            public void found(String appstore) {
                String fulltext = "\n To get more Images of Amma  \n"+"download DR.AMMA app from the following link\n" + appstore;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Each share inserts another copy of b into the media store, titled "Title", and
                // the returned string is the content URI sent as the stream.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                Uri imageUri = Uri.parse(path);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.putExtra(Intent.EXTRA_TEXT, fulltext);

                startActivity(Intent.createChooser(share, "Select"));
            }
        });
    }
}
