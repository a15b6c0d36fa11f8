package com.evvovik.android.stock.style.chartview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import com.evvovik.android.stock.util.NumberUtil;
import java.util.List;

/**
 * Chart view that draws the gold buy/sell, wave buy/sell and bargain-bottom indicator areas inside
 * a band tradeAmountAreaHeight tall, ending at the chart's bottom padding.
 */
public class TrendKLineChart extends BaseLineChart {

	/**
	 * 当前显示的K线数据
	 */
	private List<KLineData> currentShowKLineData;

	/**********************************************************************************************/
	/**
	 * 红/绿涨跌箭头
	 */
	private Drawable redArrowDrawable, greenArrowDrawable;

	/**********************************************************************************************/
	// 宽
	/**
	 * 柱体宽
	 */
	private float yinYangLineBodyWidth;
	/**
	 * 黄金买点柱宽
	 */
	private float goldBuyPointWidth;

	/**
	 * 炒底动力
	 */
	private double minCDXX = 0.0, maxCDXX = 100.0;
	/**
	 * 波段买卖区的最大值
	 */
	private double maxBDMM = -Float.MAX_VALUE;
	/**
	 * 黄金买卖区的最小值/最大值
	 */
	private double minHJMD = Float.MAX_VALUE;
	/**
	 * Both extremes start at the opposite float limit, so the first real value replaces them.
	 */
	private double maxHJMD = -Float.MAX_VALUE;

	/**
	 * 成交量区域的高度
	 */
	private float tradeAmountAreaHeight;

	/**
	 * 前后填充
	 */
	private int prePadding;
	private Paint redStrokePaint, greenStrokePaint, kPaint, purplePaint;
	private Paint yellowPaint, redFillPaint, greenFillPaint, bluePaint;

	/**
	 * Line buffer for the open-value connecting line. It is reallocated on every gold-area draw to
	 * match the number of visible bars.
	 */
	private float[] mOpenBuffer = new float[4];

	/**********************************************************************************************/
	/**
	 * 画黄金买点-卖点区域
	 * 
	 */
	private void drawGoldBuySell(Canvas canvas) {
		// Draws the gold buy/sell area. Integer.MAX_VALUE in any KLineData field means "no value"
		// and skips that element. Positive values rise from the zero baseline and negative ones
		// fall below it.
		if (currentShowKLineData != null && currentShowKLineData.size() > 0) {
			int startIndex = 0;
			final int endIndex = currentShowKLineData.size();
			float kLinedateX, previousKLineDateX;
			float yinGoldBuyPoint1, yinGoldBuyPoint2, yinGoldBuyPoint3;
			float left, right;
			int index = 0;

			double goldDiffValue, goldDeaValue, goldBuyReadyValue, goldBuyPointOpenValue;
			double greenArrowValue, redArrowValue;
			float textSized;

			float areaBottomY = getMeasuredHeight() - paddingBottom - bottomOffset;
			// This is a span in data units, not pixels: |maxHJMD| + |minHJMD|. With max 30 and min
			// -10 the span is 40, and it must not be zero, since every height below divides by it.
			float goldHjmdAreaHeightPixs = (float) (Math.abs(maxHJMD) + Math.abs(minHJMD));
			float goldHjmdAreaGap = (float) NumberUtil.formatNum(goldHjmdAreaHeightPixs - Math.abs(maxHJMD));
			// The pixel distance from the area bottom to the zero baseline. In the example the gap
			// is 40 - 30 = 10 units, so a 200 px area puts zero 10 / 40 * 200 = 50 px above the
			// bottom.
			float goldHjmdAreaValueGap = goldHjmdAreaGap / goldHjmdAreaHeightPixs * tradeAmountAreaHeight;
			// 零值所在的基线
			float goldHjmdAreaBottomY = areaBottomY - goldHjmdAreaValueGap;

			float goldHjmdAreaTopYLineCDXX1 = goldHjmdAreaBottomY
					- 50.0f / goldHjmdAreaHeightPixs * tradeAmountAreaHeight;

			float goldHjmdAreaTopYLineCDXX2 = goldHjmdAreaBottomY
					- 60.0f / goldHjmdAreaHeightPixs * tradeAmountAreaHeight;

			textSized = (float) (labelSize * 1.4);
			float varlueLength;
			// Each adjacent pair of bars can add one segment of four floats (x0, y0, x1, y1), so n
			// bars need (n - 1) * 4 slots; with 10 bars that is 36. The minimum of 4 covers a
			// single bar.
			mOpenBuffer = new float[Math.max((endIndex - 1) * 2, 2) * 2];
			// yellowPaint is shared with the other areas, which set STROKE, so the fill style has
			// to be set here before each use.
			yellowPaint.setStyle(Paint.Style.FILL);
			for (startIndex = 0; startIndex < endIndex; startIndex++) {
				KLineData data = currentShowKLineData.get(startIndex);

				goldDiffValue = data.goldDiffValue;
				goldDeaValue = data.goldDeaValue;
				goldBuyReadyValue = data.goldBuyReadyValue;
				goldBuyPointOpenValue = data.goldBuyPointOpenValue;
				redArrowValue = data.redArrowValue;
				greenArrowValue = data.greenArrowValue;
				kLinedateX = data.kLinedateX;

				left = kLinedateX - goldBuyPointWidth / 2;
				right = kLinedateX + goldBuyPointWidth / 2;

				/**
				 * 画goldDiffValue,goldDeaValue
				 */
				if (goldDiffValue != Integer.MAX_VALUE) {
					varlueLength = (float) Math.abs(goldDiffValue);
					if (goldDiffValue >= 0) {
						canvas.drawRect(left, goldHjmdAreaBottomY - varlueLength / goldHjmdAreaHeightPixs
								* tradeAmountAreaHeight, right, goldHjmdAreaBottomY, redFillPaint);
					} else {
						// Negative bars hang down from the zero baseline. Scaling by |minHJMD|
						// against the pixel gap gives the same pixels per unit as the span scale,
						// so a value equal to minHJMD reaches exactly areaBottomY.
						canvas.drawRect(left, goldHjmdAreaBottomY, right, areaBottomY
								- (goldHjmdAreaValueGap - (float) (varlueLength / Math.abs(minHJMD)
										* goldHjmdAreaValueGap)), greenFillPaint);
					}
				}
				if (goldDeaValue != Integer.MAX_VALUE) {
					varlueLength = (float) Math.abs(goldDeaValue);
					if (goldDeaValue >= 0) {
						canvas.drawRect(left, goldHjmdAreaBottomY - varlueLength / goldHjmdAreaHeightPixs
								* tradeAmountAreaHeight, right, goldHjmdAreaBottomY, bluePaint);
					} else {
						canvas.drawRect(left, goldHjmdAreaBottomY, right, areaBottomY
								- (goldHjmdAreaValueGap - (float) (varlueLength / Math.abs(minHJMD)
										* goldHjmdAreaValueGap)), yellowPaint);
					}
				}

				/**
				 * 
				 * buyPointOpen
				 */
				if (goldBuyPointOpenValue != Integer.MAX_VALUE) {
					if (goldBuyPointOpenValue >= 0) {
						yinGoldBuyPoint1 = areaBottomY
								- (float) (goldBuyPointOpenValue / goldHjmdAreaHeightPixs * tradeAmountAreaHeight)
								- goldHjmdAreaValueGap;
					} else {
						yinGoldBuyPoint1 = areaBottomY
								- (goldHjmdAreaValueGap - (float) (Math.abs(goldBuyPointOpenValue)
										/ goldHjmdAreaHeightPixs * tradeAmountAreaHeight));
					}
					// A segment is added only when both this bar and the previous one have an open
					// value. A missing value therefore breaks the connecting line instead of
					// bridging it.
					if (startIndex != 0) {
						// 上一个数据
						KLineData oldData = currentShowKLineData.get(startIndex - 1);
						if (oldData.goldBuyPointOpenValue != Integer.MAX_VALUE) {
							previousKLineDateX = oldData.kLinedateX;
							if (oldData.goldBuyPointOpenValue >= 0) {
								yinGoldBuyPoint2 = areaBottomY
										- (float) (oldData.goldBuyPointOpenValue / goldHjmdAreaHeightPixs
												* tradeAmountAreaHeight)
										- goldHjmdAreaValueGap;
							} else {
								yinGoldBuyPoint2 = areaBottomY
										- (goldHjmdAreaValueGap - (float) (Math.abs(oldData.goldBuyPointOpenValue)
												/ goldHjmdAreaHeightPixs * tradeAmountAreaHeight));
							}

							// 与上一个点连成一段线
							mOpenBuffer[index++] = previousKLineDateX;
							mOpenBuffer[index++] = yinGoldBuyPoint2;
							mOpenBuffer[index++] = kLinedateX;
							mOpenBuffer[index++] = yinGoldBuyPoint1;
						}
					}
				}

				/**
				 * redArrow / greenArrow
				 */
				if (startIndex != 0) {
					KLineData oldData = currentShowKLineData
							.get(startIndex - 1);
					// 黄金买点
					if (oldData != null) {
						double oldGoldBuyPointOpenValue = oldData.goldBuyPointOpenValue;
						double oldGoldBuyReadyValue = oldData.goldBuyReadyValue;
						// The red arrow marks the first bar of a run. The previous bar had neither
						// an open nor a ready value, and this bar has both plus a red arrow value.
						if (oldGoldBuyPointOpenValue == Integer.MAX_VALUE
								&& oldGoldBuyReadyValue == Integer.MAX_VALUE) {
							if (redArrowValue != Integer.MAX_VALUE) {
								if (goldBuyReadyValue != Integer.MAX_VALUE
										&& goldBuyPointOpenValue != Integer.MAX_VALUE) {
									if (redArrowValue >= 0) {
										yinGoldBuyPoint3 = areaBottomY
												- (float) (redArrowValue / goldHjmdAreaHeightPixs
														* tradeAmountAreaHeight)
												- goldHjmdAreaValueGap;
									} else {
										yinGoldBuyPoint3 = areaBottomY
												- (goldHjmdAreaValueGap - (float) (Math.abs(redArrowValue)
														/ goldHjmdAreaHeightPixs * tradeAmountAreaHeight));
									}
									Drawable mImage = redArrowDrawable;
									if (mImage != null) {
										int pieceWith = mImage
												.getIntrinsicWidth();
										left = kLinedateX - pieceWith / 2;
										// The bounds start at the origin, so the translate alone
										// positions the arrow. It ends up horizontally centred on
										// the bar with its top edge at the arrow value. pieceWith
										// / 2 is integer division.
										mImage.setBounds(0, 0,
												mImage.getIntrinsicWidth(),
												mImage.getIntrinsicHeight());
										// Save and restoreToCount keep the translation from
										// leaking into later drawing on this canvas.
										int saveCount = canvas.save();
										canvas.translate(left,
												yinGoldBuyPoint3);
										mImage.draw(canvas);
										canvas.restoreToCount(saveCount);
									}
								}
							}
						}
						// The green arrow marks the bar after a run ends. The previous bar had
						// both values, and this bar has neither but carries a green arrow value.
						if (oldGoldBuyPointOpenValue != Integer.MAX_VALUE
								&& oldGoldBuyReadyValue != Integer.MAX_VALUE) {
							if (greenArrowValue != Integer.MAX_VALUE
									&& goldBuyReadyValue == Integer.MAX_VALUE
									&& goldBuyPointOpenValue == Integer.MAX_VALUE) {
								if (greenArrowValue >= 0) {
									yinGoldBuyPoint3 = areaBottomY
											- (float) (greenArrowValue / goldHjmdAreaHeightPixs
													* tradeAmountAreaHeight)
											- goldHjmdAreaValueGap;
								} else {
									yinGoldBuyPoint3 = areaBottomY
											- (goldHjmdAreaValueGap - (float) (Math.abs(greenArrowValue)
													/ goldHjmdAreaHeightPixs * tradeAmountAreaHeight));
								}
								Drawable mImage = greenArrowDrawable;
								if (mImage != null) {
									int pieceWith = mImage.getIntrinsicWidth();
									left = kLinedateX - pieceWith / 2;
									mImage.setBounds(0, 0,
											mImage.getIntrinsicWidth(),
											mImage.getIntrinsicHeight());
									int saveCount = canvas.save();
									canvas.translate(left, yinGoldBuyPoint3);
									mImage.draw(canvas);
									canvas.restoreToCount(saveCount);
								}
							}
						}
					}
				}

			}

			// The CDXX markers are drawn in a second pass, after all bars and arrows. Their bars
			// span 50 units above the zero baseline, with the label placed using the 60 unit
			// level.
			for (KLineData data : currentShowKLineData) {
				/**
				 * 
				 * goldCDXX炒底动力值
				 */
				if (data.goldBargainBottomValue != Integer.MAX_VALUE) {
					kLinedateX = data.kLinedateX;
					left = kLinedateX - yinYangLineBodyWidth - prePadding;
					right = kLinedateX + yinYangLineBodyWidth + prePadding;
					canvas.drawRect(left, goldHjmdAreaTopYLineCDXX1, right, goldHjmdAreaBottomY, redFillPaint);
					canvas.drawText("启动", right, goldHjmdAreaTopYLineCDXX2
							+ textSized, redFillPaint);
				}

			}

			// 画开仓连线
			if (index != 0) {
				// The line draw happens last, so the open-value line sits on top of the bars.
				canvas.drawLines(mOpenBuffer, 0, mOpenBuffer.length,
						redFillPaint);
			}

		}
	}

	/**********************************************************************************************/
	/**
	 * 画波段买卖点区域
	 * 
	 */

	private void drawWaveBuySell(Canvas canvas) {

		if (currentShowKLineData != null && currentShowKLineData.size() > 0) {
			int startIndex = 0;
			final int endIndex = currentShowKLineData.size();
			float kLinedateX;
			float left, right;
			float textTop, textBaseLine, textBottom, shortTextBaseLine;
			float bargainBottonsTextTop1;
			double subtractPositionValue, shortLineValue;
			double speedinessValue, intermediateSpeedValue, lowSpeedValue;
			Path accelerationPath = new Path();
			Path intermediatePath = new Path();
			Path lowSpeedPath = new Path();

			float accelerationX, accelerationY;
			float intermediateX, intermediateY;
			float lowSpeedX, lowSpeedY;

			/**********************************************************************************************************************************/

			float areaBottomY = getMeasuredHeight() - paddingBottom - bottomOffset;
			// Label levels are fixed values (100, 80, 90, 30, 20) scaled by maxBDMM, so maxBDMM
			// must be positive. With maxBDMM 100 and a 200 px area, textTop is 200 px and
			// textBottom is 160 px above the area bottom.
			textTop = areaBottomY - (float) (100.0 / maxBDMM * tradeAmountAreaHeight);
			textBottom = areaBottomY - (float) (80.0 / maxBDMM * tradeAmountAreaHeight);
			textBaseLine = areaBottomY - (float) (90.0 / maxBDMM * tradeAmountAreaHeight);

			bargainBottonsTextTop1 = areaBottomY - (float) (30.0 / maxBDMM * tradeAmountAreaHeight);
			shortTextBaseLine = areaBottomY - (float) (20.0 / maxBDMM * tradeAmountAreaHeight);

			yellowPaint.setStyle(Paint.Style.STROKE);
			for (startIndex = 0; startIndex < endIndex; startIndex++) {
				KLineData data = currentShowKLineData.get(startIndex);
				subtractPositionValue = data.subtractPositionValue;
				shortLineValue = data.shortLineValue;
				speedinessValue = data.speedinessValue;
				intermediateSpeedValue = data.intermediateSpeedValue;
				lowSpeedValue = data.lowSpeedValue;

				kLinedateX = data.kLinedateX;
				if (subtractPositionValue != Integer.MAX_VALUE) {

					// Here left holds the right edge, so the label text starts just right of the
					// bar.
					left = kLinedateX + yinYangLineBodyWidth + prePadding;
					right = kLinedateX - yinYangLineBodyWidth - prePadding;
					canvas.drawRect(right, textTop, left, textBottom, greenFillPaint);
					canvas.drawText("~减仓", left, textBaseLine, greenFillPaint);
				}

				if (shortLineValue != Integer.MAX_VALUE) {
					left = kLinedateX + yinYangLineBodyWidth + prePadding;
					right = kLinedateX - yinYangLineBodyWidth - prePadding;
					canvas.drawRect(right, bargainBottonsTextTop1, left, areaBottomY, this.redFillPaint);
					canvas.drawText("~短线", left, shortTextBaseLine, redFillPaint);
				}

				/**
				 * 
				 * speedinessValue
				 */
				if (speedinessValue != Integer.MAX_VALUE) {
					accelerationX = kLinedateX;
					accelerationY = areaBottomY
							- (float) (speedinessValue / maxBDMM * tradeAmountAreaHeight);
					// Each path starts with a moveTo at the first present value and continues with
					// lineTo. A missing value does not break the path, so the line bridges
					// straight across gaps.
					if (accelerationPath.isEmpty()) {
						accelerationPath.moveTo(accelerationX, accelerationY);
					}
					accelerationPath.lineTo(accelerationX, accelerationY);
				}

				/**
				 * intermediateSpeedValue
				 */
				if (intermediateSpeedValue != Integer.MAX_VALUE) {
					intermediateX = kLinedateX;
					intermediateY = areaBottomY
							- (float) (intermediateSpeedValue / maxBDMM * tradeAmountAreaHeight);
					if (intermediatePath.isEmpty()) {
						intermediatePath.moveTo(intermediateX, intermediateY);
					}
					intermediatePath.lineTo(intermediateX, intermediateY);

				}

				/**
				 * lowSpeedValue
				 */
				if (lowSpeedValue != Integer.MAX_VALUE) {
					lowSpeedX = kLinedateX;
					lowSpeedY = areaBottomY
							- (float) (lowSpeedValue / maxBDMM * tradeAmountAreaHeight);

					if (lowSpeedPath.isEmpty()) {
						lowSpeedPath.moveTo(lowSpeedX, lowSpeedY);
					}
					lowSpeedPath.lineTo(lowSpeedX, lowSpeedY);
				}

			}
			// Each path is drawn once after the loop, so each series is a single continuous
			// polyline.
			canvas.drawPath(accelerationPath, kPaint);
			canvas.drawPath(intermediatePath, purplePaint);
			canvas.drawPath(lowSpeedPath, yellowPaint);
		}

	}

	/**********************************************************************************************/
	/**
	 * 画抄底逃顶区域
	 * 
	 */
	private void drawBargainBottomOption(Canvas canvas) {
		if (currentShowKLineData != null && currentShowKLineData.size() > 0) {
			int startIndex = 0;
			final int endIndex = currentShowKLineData.size();
			float left, right;
			float textTop, textBottom;
			float bargainBottonsTextTopY1, bargainBottonsTextTopY2;
			float bargainBottonsTextBottom;
			float kLinedateX;

			double maxValue;
			double redOptionOneValue, greenOptionOneValue, drawVarValue,
					yellowOptionValue, redOptionTwoValue, greenOptionTwoValue;
			float textSized;
			double cdxxUnderFloat;

			// Total value span of the CDXX area. With minCDXX -20 and maxCDXX 100 the span is 120,
			// and the part below zero is 20 / 120 of the area height.
			maxValue = Math.abs(this.minCDXX) + this.maxCDXX;
			float areaBottomY = getMeasuredHeight() - paddingBottom - bottomOffset;
			// 零值以下部分的高度
			cdxxUnderFloat = (maxValue - this.maxCDXX) / maxValue * tradeAmountAreaHeight;

			// 零值基线
			bargainBottonsTextBottom = (float) (areaBottomY - cdxxUnderFloat);
			// The fixed levels (100, 80, 30, 25) are measured from the area bottom, not from the
			// zero baseline. They line up with those data values only when minCDXX is 0.
			textTop = areaBottomY - (float) (100.0 / maxValue * tradeAmountAreaHeight);
			// 柱顶
			textBottom = areaBottomY - (float) (80.0 / maxValue * tradeAmountAreaHeight);
			bargainBottonsTextTopY1 = areaBottomY - (float) (30.0 / maxValue * tradeAmountAreaHeight);

			bargainBottonsTextTopY2 = areaBottomY - (float) (25.0 / maxValue * tradeAmountAreaHeight);
			textSized = (float) (labelSize / 1.3);

			yellowPaint.setStyle(Paint.Style.STROKE);
			for (startIndex = 0; startIndex < endIndex; startIndex++) {
				redOptionTwoValue = currentShowKLineData.get(startIndex).redOptionTwoValue;
				greenOptionTwoValue = currentShowKLineData.get(startIndex).greenOptionTwoValue;
				yellowOptionValue = currentShowKLineData.get(startIndex).yellowOptionValue;
				redOptionOneValue = currentShowKLineData.get(startIndex).redOptionOneValue;
				greenOptionOneValue = currentShowKLineData.get(startIndex).greenOptionOneValue;
				drawVarValue = currentShowKLineData.get(startIndex).drawVarValue;

				kLinedateX = currentShowKLineData.get(startIndex).kLinedateX;
				float redOptionOneY = 0;
				float redOptionTwoY = 0;

				right = kLinedateX + yinYangLineBodyWidth + prePadding;

				left = kLinedateX - yinYangLineBodyWidth - prePadding;

				// Short tick marks are drawn for every bar, at the top level and at the zero
				// baseline, whether or not the bar has any option values.
				canvas.drawLine(kLinedateX, textTop, kLinedateX, textTop + prePadding, redStrokePaint);
				canvas.drawLine(kLinedateX, bargainBottonsTextBottom, kLinedateX, bargainBottonsTextBottom
						- prePadding, this.greenStrokePaint);

				if (redOptionOneValue != Integer.MAX_VALUE) {
					// 模式区间一 红色-起到叠加一下的作用
					redFillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
					left = kLinedateX - yinYangLineBodyWidth - prePadding;
					right = kLinedateX + yinYangLineBodyWidth + prePadding;
					canvas.drawRect(left, bargainBottonsTextTopY1, right, bargainBottonsTextBottom, redFillPaint);
					canvas.drawText("~抄底", kLinedateX + yinYangLineBodyWidth + prePadding, bargainBottonsTextTopY2
							+ textSized, redFillPaint);
				}
				if (greenOptionOneValue != Integer.MAX_VALUE) {
					left = kLinedateX - yinYangLineBodyWidth - prePadding;
					right = kLinedateX + yinYangLineBodyWidth + prePadding;
					canvas.drawRect(left, textTop, right, textBottom, greenFillPaint);
					canvas.drawText("~逃顶", kLinedateX + yinYangLineBodyWidth + prePadding, textTop + textSized,
							greenFillPaint);
				}
				/**
				 * 
				 * drawVar
				 */

				if (drawVarValue >= 0) {
					// drawVarValue is not checked for the sentinel. Its y is the shared edge for
					// all three stroke rectangles below, which reach from it to each option value.
					redOptionOneY = (float) (areaBottomY - drawVarValue / maxValue * tradeAmountAreaHeight);
				} else {
					redOptionOneY = (float) (areaBottomY
							- (cdxxUnderFloat - Math.abs(drawVarValue) / maxValue * tradeAmountAreaHeight));
				}
				/**
				 * 
				 * redOptionTwo越界粉红色区域
				 */
				if (redOptionTwoValue != Integer.MAX_VALUE) {
					if (redOptionTwoValue >= 0) {
						redOptionTwoY = (float) (areaBottomY - redOptionTwoValue / maxValue * tradeAmountAreaHeight);
					} else {
						redOptionTwoY = (float) (areaBottomY
								- (cdxxUnderFloat - Math.abs(redOptionTwoValue) / maxValue * tradeAmountAreaHeight));
					}
					left = kLinedateX - yinYangLineBodyWidth - prePadding;
					right = kLinedateX + yinYangLineBodyWidth + prePadding;
					canvas.drawRect(left, redOptionOneY, right, redOptionTwoY, this.redStrokePaint);
				}
				/**
				 * 
				 * greenOptionTwo 越界灰色区域
				 */
				if (greenOptionTwoValue != Integer.MAX_VALUE) {
					if (greenOptionTwoValue >= 0) {
						// redOptionTwoY is reused as the far edge for the green and yellow
						// rectangles. Each branch overwrites it before drawing.
						redOptionTwoY = (float) (areaBottomY - greenOptionTwoValue / maxValue * tradeAmountAreaHeight);
					} else {
						redOptionTwoY = (float) (areaBottomY
								- (cdxxUnderFloat - Math.abs(greenOptionTwoValue) / maxValue * tradeAmountAreaHeight));
					}
					left = kLinedateX - yinYangLineBodyWidth - prePadding;
					right = kLinedateX + yinYangLineBodyWidth + prePadding;
					canvas.drawRect(left, redOptionOneY, right, redOptionTwoY, greenStrokePaint);
				}

				/**
				 * 
				 * yellowOption
				 */
				if (yellowOptionValue != Integer.MAX_VALUE) {
					if (yellowOptionValue >= 0) {
						redOptionTwoY = (float) (areaBottomY - yellowOptionValue / maxValue * tradeAmountAreaHeight);
					} else {
						redOptionTwoY = (float) (areaBottomY
								- (cdxxUnderFloat - Math.abs(yellowOptionValue) / maxValue * tradeAmountAreaHeight));
					}
					left = kLinedateX - yinYangLineBodyWidth - prePadding;
					right = kLinedateX + yinYangLineBodyWidth + prePadding;
					canvas.drawRect(left, redOptionOneY, right, redOptionTwoY, yellowPaint);
				}

			}
		}

	}
}
