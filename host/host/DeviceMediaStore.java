package host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The device's media store, as far as a gallery's answer needs it: each picked photo's row gives its file's path. */
public class DeviceMediaStore extends ContentProvider
{
	private static final List<File> PHOTOS = new ArrayList<>();

	/** Adds the photo and gives the uri of its row, as the gallery hands it to the app. */
	static Uri add(File photo)
	{
		PHOTOS.add(photo);
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PHOTOS.size());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		String[] cols = projection != null ? projection : new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
		MatrixCursor c = new MatrixCursor(cols);
		int id = (int) ContentUris.parseId(uri);
		if (id >= 1 && id <= PHOTOS.size())
		{
			Object[] row = new Object[cols.length];
			for (int i = 0; i < cols.length; i++)
				row[i] = MediaStore.Images.Media.DATA.equals(cols[i]) ? PHOTOS.get(id - 1).getPath()
						: MediaStore.Images.Media._ID.equals(cols[i]) ? (Object) id : null;
			c.addRow(row);
		}
		return c;
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
