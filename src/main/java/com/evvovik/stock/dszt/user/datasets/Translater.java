/*
 * Turns raw note values into display text. getNoteAuth maps a visibility code to a localized
 * string through the current page held in RtEnv. The other methods read fixed slots of a row
 * array: 1 is the title, 2 the content and 3 a date and time split by a space. On any exception
 * they log the message and return an empty string.
 */
package com.evvovik.stock.dszt.user.datasets;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;

public class Translater {
  public static String getNoteAuth(String visibleRange) {
    BasePage page = (BasePage) RtEnv.getData("KEY_CURR_PAGE");
    // "0" maps to the Val3 string, "1" and "2" to Val1 and Val2, and any other value, null
    // included, yields "--".
    if ("0".equals(visibleRange)) {
      return page.getString(R.string.notesVisibleRangeVal3);
    } else if ("1".equals(visibleRange)) {
      return page.getString(R.string.notesVisibleRangeVal1);
    } else if ("2".equals(visibleRange)) {
      return page.getString(R.string.notesVisibleRangeVal2);
    } else {
      return "--";
    }
  }

  public static String getDateFromUserReadNoteResponse(Object[] rs) {
    try {
      String s = rs[3] + "";
      // Keeps the text before the first space, e.g. "D T" gives "D"; with no space, indexOf is -1,
      // substring throws and "" is returned.
      return s.substring(0, s.indexOf(" "));
    } catch (Exception e) {
      Logger.d(Translater.class.getName(), e.getMessage());
      return "";
    }
  }

  public static String getTitleFromUserReadNoteResponse(Object[] rs) {
    try {
      String quoteTitle = rs[1] + "";
      // Rejects any value containing "null" anywhere, which also catches a null slot that was
      // concatenated into the text "null".
      if (quoteTitle.indexOf("null") >= 0) throw new Exception("err format");
      return quoteTitle;
    } catch (Exception e) {
      Logger.d(Translater.class.getName(), e.getMessage());
      return "";
    }
  }

  public static String getContentFromUserReadNoteResponse(Object[] rs) {
    try {
      String content = rs[2] + "";
      if (content.indexOf("null") >= 0) throw new Exception("err format");
      return content;
    } catch (Exception e) {
      Logger.d(Translater.class.getName(), e.getMessage());
      return "";
    }
  }

  public static String getTimeFromUserReadNoteResponse(Object[] rs) {
    try {
      String content = rs[3] + "";
      if (content.indexOf("null") >= 0) throw new Exception("err format");
      // Returns the text after the first space; with no space, indexOf gives -1, so substring(0)
      // returns the whole string.
      return content.substring(content.indexOf(" ") + 1);
    } catch (Exception e) {
      Logger.d(Translater.class.getName(), e.getMessage());
      return "";
    }
  }
}
