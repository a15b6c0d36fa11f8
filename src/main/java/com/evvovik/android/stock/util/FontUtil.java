/*
 * Applies one Typeface, loaded from the app's assets, to the text views in a view tree. changeFont
 * creates the shared static mTypeface from the font path on first use. It then either walks a
 * ViewGroup's direct children with dealWithViewGroup, which calls back into changeFont for nested
 * groups, or styles a single view with dealWithNotViewGroup. Any exception, such as a missing font
 * asset, is logged and the view is left unchanged.
 */
package com.evvovik.android.stock.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtil
{

	private static final String TAG = "FontManager";
	private static Typeface mTypeface;
	private static String font = "fonts/DINCond-Bold.otf"; // 字体文件

	/**
	 * Only takes effect if called before mTypeface is first loaded; after that the cached face is
	 * reused.
	 */
	public static void setFont(String f)
	{
		font = f;
	}

	/**
	 * 改变字体
	 * 
	 * @param context
	 * @param currentView
	 *            要改变字体的view
	 */
	public static void changeFont(final Context context, View currentView)
	{

		try
		{
			if (mTypeface == null)
			{
				mTypeface = Typeface.createFromAsset(context.getAssets(), font);
			}
			View rootView = currentView;
			if (rootView instanceof ViewGroup)
			{
				dealWithViewGroup(context, rootView);
			} else
			{
				dealWithNotViewGroup(rootView);
			}

		} catch (Exception e)
		{

			Logger.e(TAG, "FONT_TTF CAN NOIT SUPPORT");

		}

	}

	/**
	 * 处理非控件组
	 * 
	 * @param rootView
	 */
	private static void dealWithNotViewGroup(View rootView)
	{
		if (rootView instanceof TextView)
		{
			((TextView) rootView).setTypeface(mTypeface);
		} else if (rootView instanceof Button)
		{
			((Button) rootView).setTypeface(mTypeface);
		} else if (rootView instanceof EditText)
		{
			((EditText) rootView).setTypeface(mTypeface);
		} else
		{

			Logger.d(TAG, "rootView not TextView or Button or EditText");
		}
	}

	/**
	 * 处理控件组
	 * 
	 * @param context
	 * @param rootView
	 */
	private static void dealWithViewGroup(final Context context, View rootView)
	{
		// Only direct children are styled here; deeper levels are reached through changeFont's
		// recursion.
		int len = ((ViewGroup) rootView).getChildCount();
		for (int i = 0; i < len; i++)
		{
			View v = ((ViewGroup) rootView).getChildAt(i);
			if (v instanceof TextView)
			{
				((TextView) v).setTypeface(mTypeface);
			} else if (v instanceof Button)
			{
				((Button) v).setTypeface(mTypeface);
			} else if (v instanceof EditText)
			{
				((EditText) v).setTypeface(mTypeface);
			} else if (v instanceof ViewGroup)
			{
				// 递归
				changeFont(context, v);
			}
		}
	}
}
