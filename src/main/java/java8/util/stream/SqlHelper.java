/*
 * Groups static helpers that read a table's column names through an Android database cursor, map
 * Java classes to SQL column type names, and build a socket factory from a key store asset, plus
 * two logging methods. The singleton instance also acts as a BiFunction that joins two Node values
 * into one concatenation node. Each helper handles failure its own way: the column lookup logs and
 * returns an empty list, the type mapping logs and rethrows unchecked, and the socket setup wraps
 * the error in an AssertionError.
 */
package java8.util.stream;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import app.bravevel.gateway.SqliteDb;
import java8.util.function.BiFunction;
import app.log.LogUtil;
import tf.KeyStoreLoader;
import tf.SocketFactory;
import uf.CacheKey;

public final class SqlHelper implements BiFunction {

	public static final SqlHelper INSTANCE = new SqlHelper();

	public static final CacheKey DEFAULT = new CacheKey();

	/**
	 * Takes the column names from the cursor of a one-row query; the list starts empty, so a null
	 * cursor or any exception yields an empty list.
	 */
	public static ArrayList getTableColumns(SqliteDb db, String table) {
		String query;
		Cursor c = null;
		ArrayList<String> columns = new ArrayList<>();
		try {
			query = "SELECT * FROM " + table + " limit 1";
			c = ((SQLiteDatabase) db.database).rawQuery(query, null);
			if (c != null) {
				columns = new ArrayList<>(Arrays.asList(c.getColumnNames()));
			}
		} catch (Exception e) {
			LogUtil.logException(e.getMessage(), e);
			LogUtil.logMessage(e.getMessage());
		} finally {
			// Closing in finally releases the cursor whether or not the query threw.
			if (c != null) {
				c.close();
			}
		}
		return columns;
	}

	public static SocketFactory createSocketFactory(Context context) {
		try {

			//load server ca
			InputStream caMngr = context.getAssets().open(
					GrsApp.getInstance().getBrand("/") + "grs_sp.bks");


			//intialize factory
			KeyStoreLoader tmpKeyStoreLoader = new KeyStoreLoader(caMngr);
			// The key store read from the asset stream backs the factory; checked errors from
			// reading or setup surface as an AssertionError.
			SocketFactory factory =
					new SocketFactory(tmpKeyStoreLoader);
			return factory;
		} catch (IOException | NoSuchAlgorithmException | KeyManagementException exp) {
			throw new AssertionError(exp);
		}
	}

	/**
	 * Integer.class gives INTEGER and boolean.class gives BOOLEAN; an unmatched class such as
	 * Double.class is logged and thrown.
	 */
	public static String sqlTypeOf(Class clazz) {
		String type;

		if (clazz.equals(String.class)) {
			type = "TEXT";
		} else if (clazz.equals(Long.class) || clazz.equals(Integer.class) ||
				clazz.equals(long.class) || clazz.equals(int.class)) {
			type = "INTEGER";
		} else if (clazz.equals(Boolean.class) || clazz.equals(boolean.class)) {
			type = "BOOLEAN";
		} else {
			Throwable t = new Exception("migration helper - class doesn't match with the current parameters" + " - Class: " + clazz.toString());
			LogUtil.logMessage(t.getMessage());
			// The leading throw keeps the compiler's reachability check satisfied, though
			// sneakyThrow itself throws the checked exception undeclared.
			throw sneakyThrow(t);
		}
		return type;
	}

	public static void logException(String s, Exception e) {
		if (TextUtils.isEmpty(s)) {
		}
		e.printStackTrace();
	}

	public static void logMessage(String s) {
		if (s != null) {
			if (TextUtils.isEmpty(s)) {

			}
		}

	}



	@Override
	public Object apply(Object t, Object u) {
		// Both arguments are cast to Node, so any other input fails with ClassCastException.
		return new Nodes.ConcNode<>((Node) t, (Node) u);
	}

	// Rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
