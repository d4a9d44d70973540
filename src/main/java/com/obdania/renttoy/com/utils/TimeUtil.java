/*
 * Holds static helpers for the current time and for dates. They format the current moment or a
 * given Date with fixed SimpleDateFormat patterns, and parse strings back into Date values. They
 * also measure the gap between two instants or two calendar days, compare "now" with a date
 * string, and shift "now" by months, days, hours or minutes. Every method builds its own formatter
 * or Calendar, so the methods share no state and can be called in any order.
 */
package com.obdania.renttoy.com.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {
	public TimeUtil() {
	}

	/**
	 * Truncating division drops the milliseconds, so 12345678 ms since the epoch gives "12345".
	 */
	public static String getTime() {

		return String.valueOf(new Date().getTime() / 1000);
	}

	/**
	 * 获取系统当前年月日字符串Line的形式, 例如：2014-01-26
	 */
	public static String getDateYMDLine() {
		Date date = new Date();

		DateFormat df;
		String rtn = null;

		df = new SimpleDateFormat("yyyy-MM-dd");
		rtn = df.format(date);
		return rtn;
	}

	/**
	 * 将字符串转化成Date 字符串格式为 (yyyy-MM-dd HH:mm:ss)
	 *
	 * @param dateStr 日期字符串
	 * @return Date
	 */
	public static Date getDateYMDHMS(String dateStr) {
		Date date = null;
		DateFormat df;
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (dateStr != null && !"".equals(dateStr)) {
			try {
				date = df.parse(dateStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}
	/**
	 * 将字符串转化成Date 字符串格式为 (yyyy-MM-dd）
	 *
	 * @param dateStr 日期字符串
	 * @return Date
	 */
	public static Date getDateYMD(String dateStr) {
		Date date = null;
		DateFormat df;
		df = new SimpleDateFormat("yyyy-MM-dd");
		if (dateStr != null && !"".equals(dateStr)) {
			try {
				date = df.parse(dateStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * 将字符串转化成Date 字符串格式为 (yyyy-MM-dd HH:mm:ss)
	 *
	 * @param dateStr 日期字符串
	 * @return Date
	 */
	public static Date getDateYMDHMS2(String dateStr) {
		Date date = null;
		DateFormat df;
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (dateStr != null && !"".equals(dateStr)) {
			try {
				date = df.parse(dateStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * 将Date转化成字符串 字符串格式为 (yyyyMMddHHmmss)
	 *
	 * @param date Date
	 * @return 日期字符串
	 */
	public static String getDateStrYMDHMS(Date date) {
		DateFormat df;
		df = new SimpleDateFormat("yyyyMMddHHmmss");
		return date == null ? null : df.format(date);
	}

	/**
	 * Reverses getDateStrYMDHMS: compact digits only, null for null, empty or unparsable text.
	 */
	public static Date getDateYMDHMS1(String Date) {
		Date date = null;
		DateFormat df;
		df = new SimpleDateFormat("yyyyMMddHHmmss");
		if (Date != null && !"".equals(Date)) {
			try {
				date = df.parse(Date);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	public static String getCurDate() {
		Date date = new Date();

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strDate = df.format(date);

		return strDate;
	}

	public static String formatDateYMDHM(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dateString = formatter.format(date);
		return dateString;
	}

	/**
	 * Unlike the two neighbouring formatters, a null date yields an empty string here instead of
	 * reaching the formatter.
	 */
	public static String formatDateYMDHMS(Date date) {
		String dateString = "";
		if (date == null) {
			return dateString;
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dateString = formatter.format(date);
		return dateString;
	}

	public static String formatDateYMD(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(date);
		return dateString;
	}

	/**
	 * 获取当前系统的年月日小时,例如：2014012519
	 */
	public static String getDateYMDH() {
		Date date = new Date();

		DateFormat df;
		String rtn = null;

		df = new SimpleDateFormat("yyyyMMddHH");
		rtn = df.format(date);
		return rtn;
	}

	/**
	 * 获取当前系统的年月,例如：201401
	 */
	public static String getDateYM() {
		Date date = new Date();

		DateFormat df;
		String rtn = null;

		df = new SimpleDateFormat("yyyyMM");
		rtn = df.format(date);
		return rtn;
	}

	/**
	 * 获取系统当前年月日字符串串的形式, 例如：20140126
	 */
	public static String getDateYMD() {
		Date date = new Date();

		DateFormat df;
		String rtn = null;

		df = new SimpleDateFormat("yyyyMMdd");
		rtn = df.format(date);
		return rtn;
	}

	/**
	 * Uses a two-digit year, so the result is six digits.
	 */
	public static String getDateYMD1() {
		Date date = new Date();

		DateFormat df;
		String rtn = null;

		df = new SimpleDateFormat("yyMMdd");
		rtn = df.format(date);
		return rtn;
	}

	/**
	 * 以第二个时间起始，计算第一个时间距离第二个时间的天，时;分，秒
	 *
	 * @param startDate
	 * @param endDate
	 */
	public static String getTimeDistance(Date startDate, Date endDate) {
		long diff = startDate.getTime() - endDate.getTime();
		long days = diff / (1000 * 60 * 60 * 24);
		long hours = (diff / (1000 * 60 * 60) - (days * 24));
		long minutes = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);
		long second = diff / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60)
				- (minutes * 60);
		return days + "天" + hours + "小时ʱ" + minutes + "分钟" + second + "秒";
	}
	
	/**
	 * 计算当前时间距离次日零点的秒数
	 */
	public static int getTimeDistance24() {
		/**
		 * 当前时间
		 */
		Calendar calendar = Calendar.getInstance();
		// Day-of-month plus one relies on the calendar's default lenient mode to roll past a month
		// or year end; the fields not passed here start at zero, so this is exactly midnight.
		GregorianCalendar gc = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);  
		// The current Calendar keeps its milliseconds, so the division below drops any partial
		// second; at 23:00:00 the result is 3600.
		long diff = gc.getTimeInMillis() - calendar.getTimeInMillis();
		return (int) (diff / 1000);
	}
	/**
	 * 获取当前时间的年月日格式
	 */
	public static String getDateYMDHMS() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(calendar.getTime());
	}

	/**
	 * 获取当前时间的月日格式
	 */
	public static String getDateMDHMS() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
		return format.format(calendar.getTime());
	}

	/**
	 * 返回一个指定格式的时间字符串
	 *
	 * @param date
	 */
	public static String getCHDate(Date date) {
		return new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(date);
	}

	/**
	 * 获取两个日期之间的时间间隔
	 *
	 * @param startDate
	 * @param endDate
	 */
	public static String publishTime(Date startDate, Date endDate) {
		// Uses the same breakdown as getTimeDistance. Only the largest positive unit is reported,
		// e.g. a 3-hour gap returns hours + "小时前". A gap under one second, or a startDate not
		// after endDate, falls through to the empty string.
		long diff = startDate.getTime() - endDate.getTime();
		long days = diff / (1000 * 60 * 60 * 24);
		long hours = (diff / (1000 * 60 * 60) - (days * 24));
		long minutes = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);
		long second = diff / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60)
				- (minutes * 60);
		if (days > 0) {
			return days + "天前";
		} else if (hours > 0) {
			return hours + "小时前";
		} else if (minutes > 0) {
			return minutes + "分钟前";

		} else if (second > 0) {
			return "刚刚";
		} else {
			return "";
		}
	}

	/**
	 * 获得给定日期之间的差的值，起始日期晚于结束日期时返回-1，解析失败返回0
	 *
	 * @param smdate
	 * @param bdate
	 */
	public static int getBetweenDays(String smdate, String bdate) {
		int days = 0;
		try {
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date sm = sdf.parse(smdate);
			Date bd = sdf.parse(bdate);
			Calendar smcal = Calendar.getInstance();
			Calendar bdcal = Calendar.getInstance();
			smcal.setTime(sm);
			bdcal.setTime(bd);
			if (smcal.after(bdcal)) {
				days = -1;
				return days;
			}
			int year = bdcal.get(Calendar.YEAR) - smcal.get(Calendar.YEAR);
			// Starts from the day-of-year difference, which may be negative across a year
			// boundary; each loop pass adds the length of the start's current year and advances
			// it. Example: start on day 364 of a 365-day year, end on day 2 of the next year,
			// gives 2-364+365=3.
			days = bdcal.get(Calendar.DAY_OF_YEAR) - smcal.get(Calendar.DAY_OF_YEAR);
			for (int i = 0; i < year; i++) {
				days += smcal.getActualMaximum(Calendar.DAY_OF_YEAR);
				// Advancing the year makes the next getActualMaximum see that year's own length,
				// 365 or 366.
				smcal.set(Calendar.YEAR, smcal.get(Calendar.YEAR) + 1);
			}
		} catch (Exception e) {
			return 0;
		}
		return days;
	}

	/**
	 * 获得给定日期之间的差的值，解析失败返回0
	 *
	 * @param smdate
	 * @param bdate
	 */
	public static int getBetweenDaysReal(String smdate, String bdate) {
		int days = 0;
		try {
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date sm = sdf.parse(smdate);
			Date bd = sdf.parse(bdate);
			Calendar smcal = Calendar.getInstance();
			Calendar bdcal = Calendar.getInstance();
			smcal.setTime(sm);
			bdcal.setTime(bd);
			// Swapping the two calendars makes the result the absolute day count, never negative.
			if (smcal.after(bdcal)) {
				bdcal.setTime(sm);
				smcal.setTime(bd);
			}
			int year = bdcal.get(Calendar.YEAR) - smcal.get(Calendar.YEAR);
			days = bdcal.get(Calendar.DAY_OF_YEAR) - smcal.get(Calendar.DAY_OF_YEAR);
			for (int i = 0; i < year; i++) {
				days += smcal.getActualMaximum(Calendar.DAY_OF_YEAR);
				smcal.set(Calendar.YEAR, smcal.get(Calendar.YEAR) + 1);
			}
		} catch (Exception e) {
			return 0;
		}
		return days;
	}

	/**
	 * Only YEAR and DAY_OF_YEAR are read, so the time of day is ignored; the dates are swapped as
	 * in getBetweenDaysReal, so the count is non-negative.
	 */
	public static int getBetweenDays(Date smdate, Date bdate) {
		Calendar c = Calendar.getInstance();
		Calendar d = Calendar.getInstance();
		c.setTime(smdate);
		d.setTime(bdate);
		if (c.after(d)) {
			d.setTime(smdate);
			c.setTime(bdate);
		}
		int year = d.get(Calendar.YEAR) - c.get(Calendar.YEAR);
		int days = d.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
		for (int i = 0; i < year; i++) {
			days += c.getActualMaximum(Calendar.DAY_OF_YEAR);
			c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 1);
		}
		return days;

	}

	/**
	 * 判断日期大小预算的有效时间
	 *
	 * @param date
	 */
	public static boolean judgeTime(String date) {
		// Returns true once today is on or after the given yyyy-MM-dd day, comparing year, then
		// month, then day. When StringHelper.isEmpty reports the string empty, the result is
		// false.
		boolean judge = false;
		if (!StringHelper.isEmpty(date)) {
			Calendar calendar = Calendar.getInstance();
			int nowyear = calendar.get(Calendar.YEAR);
			int nowmonth = calendar.get(Calendar.MONTH) + 1;
			int nowday = calendar.get(Calendar.DAY_OF_MONTH);
			// Expects three dash-separated numeric parts; non-numeric parts throw
			// NumberFormatException out of this method.
			String times[] = date.split("-");
			int year = Integer.parseInt(times[0]);
			int month = Integer.parseInt(times[1]);
			int day = Integer.parseInt(times[2]);
			if (nowyear > year) {
				judge = true;
			} else if (nowyear == year) {
				if (nowmonth > month) {
					judge = true;
				} else if (nowmonth == month) {
					if (nowday >= day) {
						judge = true;
					}
				}
			}
		}
		return judge;
	}
	
	/**
	 * 判断券时间是否仍在有效期内（当前时间早于给定时间）
	 *
	 * @param date
	 */
	public static boolean judgeYearCardTimeIsRight(String date) {
		boolean judge = false;
		if (!StringHelper.isEmpty(date)) {
			Calendar calendar = Calendar.getInstance();
			int nowyear = calendar.get(Calendar.YEAR);
			int nowmonth = calendar.get(Calendar.MONTH) + 1;
			int nowday = calendar.get(Calendar.DAY_OF_MONTH);
			int nowhour = calendar.get(Calendar.HOUR_OF_DAY);
			int nowminute = calendar.get(Calendar.MINUTE);
			int nowsecond = calendar.get(Calendar.SECOND);
			
			// Expects "yyyy-MM-dd HH:mm:ss", split first at the space, then at dashes and colons.
			String dateAndTimes[] = date.split(" ");
			String []dates=dateAndTimes[0].split("-");
			String []times=dateAndTimes[1].split(":");
			int year = Integer.parseInt(dates[0]);
			int month = Integer.parseInt(dates[1]);
			int day = Integer.parseInt(dates[2]);
			int hour = Integer.parseInt(times[0]);
			int minute = Integer.parseInt(times[1]);
			int second = Integer.parseInt(times[2]);
			// Each clause applies only when all the higher fields are equal, so together they mean
			// now is strictly earlier than the given time, to the second; an identical second
			// gives false.
			if (nowyear <= year
					&& (nowyear != year || nowmonth <= month)
					&& (nowyear != year || nowmonth != month || nowday <= day)
					&& (nowyear != year || nowmonth != month || nowday != day || nowhour <= hour)
					&& (nowyear != year || nowmonth != month || nowday != day || nowhour != hour
							|| nowminute <= minute)
					&& (nowyear != year || nowmonth != month || nowday != day || nowhour != hour
							|| nowminute != minute || nowsecond < second)) {
				judge = true;
			}
		}
		return judge;
	}

	/**
	 * 获取特定月份
	 * 
	 * @param month
	 */
	public static Date getSpecialMonth(int month) {
		Date time = null;
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, month);
			time = calendar.getTime();
		} catch (Exception e) {

		}
		return time;
	}

	/**
	 * 获取特定天数
	 * 
	 * @param date
	 */
	public static Date getSpecialDate(int date) {
		Date time = null;
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, date);
			time = calendar.getTime();
		} catch (Exception e) {

		}
		return time;
	}

	/**
	 * 获取特定小时
	 * 
	 * @param hour
	 */
	public static Date getSpecialHour(int hour) {
		Date time = null;
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.HOUR, hour);
			time = calendar.getTime();
		} catch (Exception e) {

		}
		return time;
	}

	/**
	 * 获取特定分钟后的时间
	 * 
	 * @param minute
	 */
	public static Date getSpecialMinute(int minute) {
		Date time = null;
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MINUTE, minute);
			time = calendar.getTime();
		} catch (Exception e) {

		}
		return time;
	}

	public static void main(String args[]) {
	}
}
