/*
 * Static string helpers for display and input checks, sharing no state. "--" is the placeholder
 * for a missing value: getValue and formatNumData produce it and isEmpty treats it as empty, along
 * with "null". Card and phone checks report their outcome as a String or Boolean rather than
 * throwing, though the card check throws on null. formatNumData strips trailing zero decimals
 * while keeping a unit suffix.
 */
package com.evvovik.android.stock.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataUtil {
	
	public static String getValue  (int num,Object[] values){
		// An index past the end gives "--"; a negative num throws ArrayIndexOutOfBoundsException.
		if(values.length>num){
			// A null element becomes the text "null", which isEmpty also counts as empty.
			return values[num]+"";
		}else{
			return "--";
		}
		
	}
	
	public static boolean isEmpty(String data){
		return data==null||"--".equals(data)||"null".equals(data)||TextUtils.isEmpty(data);
	}
	

    /**
     * 银行卡号校验（Luhn算法），通过时返回"true"，否则返回错误提示
     */
    public static String isBankNo(String bankNo) {
        // Length is checked before content, so a 15-character string gets the length message even
        // if it holds letters.
        if(bankNo.length() < 16 || bankNo.length() > 19) {
            //位数不符
            return "银行卡号长度必须在16到19之间";
        }
        Pattern num = Pattern.compile("[0-9]*");
        if(!num.matcher(bankNo).matches()) {
            return "银行卡必须全部为数字";
        }
        //除校验位外的前面各位
        String strBin = bankNo.substring(0, bankNo.length()-1);
        //最后一位（校验位）
        String lastNum = bankNo.substring(bankNo.length()-1, bankNo.length());
        //倒序排列
        char[] ch = new char[strBin.length()];
        // The check digit is dropped and the rest reversed, so index 0 is the digit next to the
        // check digit, the first one Luhn doubles.
        char[] chs = strBin.toCharArray();
        for(int i=0;i<chs.length;i++) {
            ch[chs.length-1-i] = chs[i];
        }
        int[]
        //奇数位乘2小于9的、奇数位乘2大于9的、偶数位
                jiShuShu = new int[ch.length],
                daYu9 = new int[ch.length],
                jiShu = new int[ch.length];
        for(int i=0;i<ch.length;i++) {
            // Even indices are doubled. A doubled digit is even, so "< 9" means 0 to 8 and every
            // other case is 10 to 18; nothing lands on exactly 9.
            if((i+1)%2 == 1) {
                //奇数位
                if((ch[i]-48)*2 < 9)
                    jiShuShu[i] = (ch[i]-48)*2;
                else
                    daYu9[i] = (ch[i]-48)*2;
            } else {
                //偶数位
                jiShu[i] = ch[i]-48;
            }
        }
        //奇数位乘2大于9的拆分为个位和十位
        int[]
                daYu9Qian = new int[daYu9.length],
                daYu9Hou = new int[daYu9.length];
        for(int i=0;i<daYu9.length;i++) {
            // Splits 10 to 18 into ones and tens, e.g. 14 gives 4 and 1, summing to 5. Slots not
            // filled above stay 0 and add nothing.
            daYu9Qian[i] = daYu9[i]%10;
            daYu9Hou[i] = daYu9[i]/10;
        }
        int jiOuHe=0,jiHe=0,daQianHe=0, daHouHe=0;
        //奇数位乘2小于9的累和
        for(int i=0;i<jiShuShu.length;i++) {
            jiOuHe += jiShuShu[i];
        }
        //偶数位累和
        for(int i=0;i<jiShu.length;i++) {
            jiHe += jiShu[i];
        }
        //拆分后的个位与十位累和
        for(int i=0;i<daYu9Qian.length;i++) {
            daQianHe += daYu9Qian[i];
            daHouHe += daYu9Hou[i];
        }
        int sum = (jiOuHe + jiHe + daQianHe + daHouHe) % 10;
        // The expected check digit is (10 - sum % 10) % 10. For 4111111111111111 the doubled
        // digits give 22 and the rest 7, total 29, so 10 - 9 = 1 matches the last digit and "true"
        // is returned.
        if(Integer.parseInt(lastNum) == (10 - (sum == 0 ? 10 : sum))) {
			return "true";
        } else {
            return "银行卡不符合规则";
        }
    }
	
	
    /**
	 * 手机号码判断
	 */
	public static Boolean isMobileNo(String mobile){
		 Boolean isMobileNo=false;
		 try {
			 // Accepts 11 digits: 13x, 145/147, 15x except 154, or 18x except 184, then 8 more
			 // digits. A null argument makes matcher throw, which is caught, so the result is
			 // false.
			 Pattern p = Pattern.compile("^((13[0-9])|(14[57])|(15([0-3]|[5-9]))|(18([05-9]|[0-3])))\\d{8}$");
			 Matcher m = p.matcher(mobile);
			 isMobileNo = m.matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isMobileNo;
	}
	
	/**
	 * 格式化数字
	 */
	public static String formatNumData(String str){
		
		if(TextUtils.isEmpty(str)){
			return "--";
		}
		String end = "";
		String num = str;
		// "万亿" must be tested before "万"; otherwise "3.00万亿" would be cut at "万" and return "3万".
		if (str.indexOf("万亿") != -1) {
			end = "万亿";
			num = str.substring(0, str.indexOf("万亿"));
		} else if (str.indexOf("万") != -1) {
			end = "万";
			num = str.substring(0, str.indexOf("万"));
		} else if (str.indexOf("亿") != -1) {
			end = "亿";
			num = str.substring(0, str.indexOf("亿"));
		}else if(str.indexOf("%")!=-1){
			end = "%";
			num = str.substring(0, str.indexOf("%"));
		}
		
		// "12.00万" has num "12.00", so the result is "12万".
		if(num.endsWith(".00")){
			return str.substring(0,str.indexOf(".00"))+end;
		}else if(str.indexOf(".0")!=-1){
			// True only when num ends in ".0": "5.0%" gives "5%", while "5.05" fails the test and
			// is returned as num plus suffix.
			if(num.indexOf(".0")+1==num.length()-1){
				return str.substring(0,str.indexOf(".0"))+end;
			}else{
				return num+end;
			}
		}else{
			// Input with no ".0" comes back unchanged, e.g. "3.5亿".
			return str;
		}
	}
	
}
