/*
 * Each public method parses the string with Float.valueOf, switches on scaleIndex, and runs a
 * chain of range tests in order. The first branch that matches stores its label or colour in the
 * shared field, and the method returns that field. The seven public methods form two families.
 * getLevelText, getLevelDescription, getIndexLabel and getLevelTextLogged write levelText from the
 * label fields and arrays. getLevelColor, getIndexColor and getAirQualityColor write levelColor
 * from the colour fields, and only these three check for null or "" before parsing. Calls need no
 * order, but they share those two fields, so any call changes what a later unmatched call returns.
 */
package c.allero.adapter;

import android.graphics.Color;

import com.allero.base.DebugLog;

/**
 * Maps a reading given as a decimal string to a Chinese level label or an opaque ARGB colour.
 * scaleIndex picks the scale, and each method numbers its scales differently, so check the
 * numbering of the method being called. Results pass through the levelText and levelColor fields.
 * A value that matches no branch, or an unknown scaleIndex, returns whatever the previous call
 * left there: "" or 0 before any call. For the same reason, one instance should not serve several
 * threads at once.
 */
public class AirQualityLevels {
	//当前的等级文字描述
	private String levelText = "";
	//详细的空气质量指数文字描述
	private String levelGood = "优";
	private String levelFair = "良";
	private String levelLightPollution = "轻度污染";
	private String levelModeratePollution = "中度污染";
	private String levelHeavyPollution = "重度污染";
	/**
	 * The severe label closes the top band of every pollution-style scale, and it is also what the
	 * final else gives on most of them. So on scales 1, 2, 6 and 7 of getLevelText, negative
	 * values and values above the top band both read as levelSeverePollution.
	 */
	private String levelSeverePollution = "严重污染";
	//空气质量指数颜色
	private int levelColor = 0;
	/**
	 * Color.argb packs alpha and the red, green and blue channels into one int laid out as
	 * 0xAARRGGBB. With alpha 0xFF this green is 0xFF31CC31, since 49 is 0x31 and 204 is 0xCC, so
	 * every colour here is fully opaque.
	 */
	private int colorGreen = Color.argb(0XFF, 49, 204, 49);//绿
	private int colorYellow = Color.argb(0XFF, 216, 214, 38);//黄
	private int colorOrange = Color.argb(0XFF, 231, 128, 2);//橙
	private int colorRed = Color.argb(0XFF, 223, 45, 28);//红
	private int colorPurple = Color.argb(0XFF, 174, 50, 185);//紫
	private int colorMaroon = Color.argb(0XFF, 148, 12, 50);//深红
	/**
	 * Gray is what the colour methods' final else branches give for values outside every listed
	 * band. getLevelColor case 5 also gives gray for 500 and above, where the matching text scale
	 * says severe.
	 */
	private int colorGray = Color.argb(0XFF, 51, 51, 51);//灰
    //温度的等级文字
	private String[] temperatureLabels = {"严重低温","重度低温","中度低温","轻度低温","良","舒适","良","轻度高温","高温","严重高温","严重高温"};
    //湿度的等级文字
	private String[] humidityLabels = {"严重干燥","中度干燥","舒适","良","轻度潮湿","中度潮湿","重度潮湿","重度潮湿"};
    //阈值
	private int[] pmBounds = {0, 35, 75, 115, 150, 250, 500};
    //阈值
	private int[] bounds500 = {0, 100, 200, 300, 400, 500};
	//阈值
	private int[] bounds5000 = {0, 350, 450, 1000, 2000, 5000};
	//阈值
	private int[] bounds6 = {0, 1, 2, 3, 4, 5};
    //温度的阈值
	private int[] temperatureBounds = {0, 10, 15, 20, 24, 26, 30, 35, 40, 50};
    //湿度的阈值
	private int[] humidityBounds = {0, 20, 45, 65, 75, 80, 90, 100};
	//阈值
	private int[] noBounds = {0, 50, 150, 250, 350, 420, 600};
	
	//空气质量指数文字描述
	public String getLevelText(int scaleIndex, String indexValue) {
		
		// Float.valueOf throws NumberFormatException for text that is not a decimal number and
		// NullPointerException for null; unlike the colour methods, nothing guards against either
		// here. "NaN" parses, and then every comparison below is false, so it reaches only the
		// final else of a case, or no branch at all.
		float value = Float.valueOf(indexValue);
		// Numbering here: 1 has bounds 35/75/115/150/250/500, 2 has 50/150/250/350/420/600, 3 is
		// temperature, 4 is humidity, 5 uses steps of 100, 6 has 350/450/1000/2000/5000, and 7
		// runs from 1 to 5. Any other index skips the switch and returns levelText unchanged.
		switch (scaleIndex) {
		case 1:
			// Upper bounds are inclusive and lower bounds exclusive, so 35 gives levelGood and
			// 35.01 gives levelFair. A value above 500, a negative such as -3, or NaN fails every
			// test and reaches the else, which also picks severe.
			if (value >= 0 && value <= 35) {
				levelText = levelGood;
			} else if (value > 35 && value <= 75) {
				levelText = levelFair;
			}else if (value > 75 && value <= 115) {
				levelText = levelLightPollution;
			}else if (value > 115 && value <= 150) {
				levelText = levelModeratePollution;
			}else if (value > 150 && value <= 250) {
				levelText = levelHeavyPollution;
			}else if (value > 250 && value <= 500) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;

		case 2:
			// Same layout as case 1, with bounds 50 through 600. For example, 420 is still heavy
			// and 420.5 is severe.
			if (value >= 0 && value <= 50) {
				levelText = levelGood;
			} else if (value > 50 && value <= 150) {
				levelText = levelFair;
			}else if (value > 150 && value <= 250) {
				levelText = levelLightPollution;
			}else if (value > 250 && value <= 350) {
				levelText = levelModeratePollution;
			}else if (value > 350 && value <= 420) {
				levelText = levelHeavyPollution;
			}else if (value > 420 && value <= 600) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;

		case 3://温度
			// Temperature bands include their lower bound and exclude their upper one, so 24.0
			// picks index 5 while 23.9 picks index 4. Every value below zero, however low, gets
			// index 0. This chain has no else, so NaN leaves the previous text.
			if (value < 0) {
				levelText = temperatureLabels[0];
			} else if (value >= 0 && value < 10) {
				levelText = temperatureLabels[1];
			} else if (value >= 10 && value < 15) {
				levelText = temperatureLabels[2];
			} else if (value >= 15 && value < 20) {
				levelText = temperatureLabels[3];
			} else if (value >= 20 && value < 24) {
				// Indices 4 and 6 of temperatureLabels hold the same string, so 22 and 28 give
				// identical text on either side of the 24–26 band.
				levelText = temperatureLabels[4];
			} else if (value >= 24 && value < 26) {
				levelText = temperatureLabels[5];
			} else if (value >= 26 && value < 30) {
				levelText = temperatureLabels[6];
			} else if (value >= 30 && value < 35) {
				levelText = temperatureLabels[7];
			} else if (value >= 35 && value < 40) {
				levelText = temperatureLabels[8];
			} else if (value >= 40 && value < 50) {
				levelText = temperatureLabels[9];
			} else if (value >= 50) {
				levelText = temperatureLabels[10];
			}
			break;
			
		case 4://湿度
			// Bands here are also half-open. The final else catches 100 and above, negatives and
			// NaN, giving index 7, which holds the same string as index 6.
			if (value >= 0 && value < 20) {
				levelText = humidityLabels[0];
			} else if (value >= 20 && value < 45) {
				levelText = humidityLabels[1];
			} else if (value >= 45 && value < 65) {
				levelText = humidityLabels[2];
			} else if (value >= 65 && value < 75) {
				levelText = humidityLabels[3];
			} else if (value >= 75 && value < 80) {
				levelText = humidityLabels[4];
			} else if (value >= 80 && value < 90) {
				levelText = humidityLabels[5];
			} else if (value >= 90 && value < 100) {
				levelText = humidityLabels[6];
			} else {
				levelText = humidityLabels[7];
			}
			break;
			
		case 5:
			// Bands are 100 wide and include their lower bound, so 100 is fair and 99.9 is good.
			// There is no else, so a negative value or NaN leaves the previous text, and 500 or
			// more is severe.
			if (value >= 0 && value < 100) {
				levelText = levelGood;
			} else if (value >= 100 && value < 200) {
				levelText = levelFair;
			} else if (value >= 200 && value < 300) {
				levelText = levelLightPollution;
			} else if (value >= 300 && value < 400) {
				levelText = levelModeratePollution;
			} else if (value >= 400 && value < 500) {
				levelText = levelHeavyPollution;
			} else if (value >= 500) {
				levelText = levelSeverePollution;
			}
			break;

		case 6:
			// The first two branches both give levelGood, so anything from 0 up to 449.9 reads
			// good. No band yields levelHeavyPollution: 2000 to 4999.9 is moderate and 5000 up is
			// severe. Only negatives and NaN reach the else.
			if (value >= 0 && value < 350) {
				levelText = levelGood;
			} else if (value >= 350 && value < 450) {
				levelText = levelGood;
			} else if (value >= 450 && value < 1000) {
				levelText = levelFair;
			} else if (value >= 1000 && value < 2000) {
				levelText = levelLightPollution;
			} else if (value >= 2000 && value < 5000) {
				levelText = levelModeratePollution;
			} else if (value >= 5000) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;

		case 7:
			// Because the 4–5 branch is tested before the ">= 5" one, exactly 5 gives
			// levelHeavyPollution and only values above 5 give severe. Negatives and NaN fall to
			// the else, which is also severe.
			if (value >= 0 && value <= 1) {
				levelText = levelGood;
			} else if (value > 1 && value <= 2) {
				levelText = levelFair;
			}else if (value > 2 && value <= 3) {
				levelText = levelLightPollution;
			}else if (value > 3 && value <= 4) {
				levelText = levelModeratePollution;
			}else if (value > 4 && value <= 5) {
				levelText = levelHeavyPollution;
			}else if (value >= 5) {
				levelText = levelSeverePollution;
			} else {
				levelText = levelSeverePollution;
			}
			break;
		}
		// The returned reference is the same one kept in levelText, and it becomes the fallback
		// for the next call that matches no branch.
		return levelText;
	}
	
	//空气质量指数描述
	public String getLevelDescription(int scaleIndex, String indexValue) {
		// Every case here repeats getLevelText branch for branch under the same numbering, so both
		// give equal results for equal input. Both write levelText, so calling one sets the
		// fallback the other returns.
		float value = Float.valueOf(indexValue);
		switch (scaleIndex) {
		case 1:
			if (value >= 0 && value <= 35) {
				levelText = levelGood;
			} else if (value > 35 && value <= 75) {
				levelText = levelFair;
			}else if (value > 75 && value <= 115) {
				levelText = levelLightPollution;
			}else if (value > 115 && value <= 150) {
				levelText = levelModeratePollution;
			}else if (value > 150 && value <= 250) {
				levelText = levelHeavyPollution;
			}else if (value > 250 && value <= 500) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
		case 2:
			if (value >= 0 && value <= 50) {
				levelText = levelGood;
			} else if (value > 50 && value <= 150) {
				levelText = levelFair;
			}else if (value > 150 && value <= 250) {
				levelText = levelLightPollution;
			}else if (value > 250 && value <= 350) {
				levelText = levelModeratePollution;
			}else if (value > 350 && value <= 420) {
				levelText = levelHeavyPollution;
			}else if (value > 420 && value <= 600) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
		case 3://温度
			if (value < 0) {
				levelText = temperatureLabels[0];
			} else if (value >= 0 && value < 10) {
				levelText = temperatureLabels[1];
			} else if (value >= 10 && value < 15) {
				levelText = temperatureLabels[2];
			} else if (value >= 15 && value < 20) {
				levelText = temperatureLabels[3];
			} else if (value >= 20 && value < 24) {
				levelText = temperatureLabels[4];
			} else if (value >= 24 && value < 26) {
				levelText = temperatureLabels[5];
			} else if (value >= 26 && value < 30) {
				levelText = temperatureLabels[6];
			} else if (value >= 30 && value < 35) {
				levelText = temperatureLabels[7];
			} else if (value >= 35 && value < 40) {
				levelText = temperatureLabels[8];
			} else if (value >= 40 && value < 50) {
				// Indices 9 and 10 of temperatureLabels hold the same string, so 45 and 60 give
				// identical text.
				levelText = temperatureLabels[9];
			} else if (value >= 50) {
				levelText = temperatureLabels[10];
			}
			break;
		case 4://湿度
			if (value >= 0 && value < 20) {
				levelText = humidityLabels[0];
			} else if (value >= 20 && value < 45) {
				levelText = humidityLabels[1];
			} else if (value >= 45 && value < 65) {
				levelText = humidityLabels[2];
			} else if (value >= 65 && value < 75) {
				levelText = humidityLabels[3];
			} else if (value >= 75 && value < 80) {
				levelText = humidityLabels[4];
			} else if (value >= 80 && value < 90) {
				levelText = humidityLabels[5];
			} else if (value >= 90 && value < 100) {
				levelText = humidityLabels[6];
			} else {
				levelText = humidityLabels[7];
			}
			break;
		case 5:
			if (value >= 0 && value < 100) {
				levelText = levelGood;
			} else if (value >= 100 && value < 200) {
				levelText = levelFair;
			} else if (value >= 200 && value < 300) {
				levelText = levelLightPollution;
			} else if (value >= 300 && value < 400) {
				levelText = levelModeratePollution;
			} else if (value >= 400 && value < 500) {
				levelText = levelHeavyPollution;
			} else if (value >= 500) {
				levelText = levelSeverePollution;
			}
			break;
		case 6:
			if (value >= 0 && value < 350) {
				levelText = levelGood;
			} else if (value >= 350 && value < 450) {
				levelText = levelGood;
			} else if (value >= 450 && value < 1000) {
				levelText = levelFair;
			} else if (value >= 1000 && value < 2000) {
				levelText = levelLightPollution;
			} else if (value >= 2000 && value < 5000) {
				levelText = levelModeratePollution;
			} else if (value >= 5000) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
		case 7:
			if (value >= 0 && value <= 1) {
				levelText = levelGood;
			} else if (value > 1 && value <= 2) {
				levelText = levelFair;
			}else if (value > 2 && value <= 3) {
				levelText = levelLightPollution;
			}else if (value > 3 && value <= 4) {
				levelText = levelModeratePollution;
			}else if (value > 4 && value <= 5) {
				levelText = levelHeavyPollution;
			}else if (value >= 5) {
				levelText = levelSeverePollution;
			} else {
				levelText = levelSeverePollution;
			}
			break;
		}
		return levelText;
	}
	
	//空气质量指数描述
	public String getIndexLabel(int scaleIndex, String indexValue) {
		// Numbering is rotated relative to getLevelText. Here 1 is temperature, 2 humidity, 3 the
		// 100-step scale, 4 the 350/450 scale, 5 the 1–5 scale, 6 the 35/75 scale and 7 the 50/150
		// scale. Each case keeps the bands of its match, so getIndexLabel(6, "80") and
		// getLevelText(1, "80") both give levelLightPollution.
		float value = Float.valueOf(indexValue);
		switch (scaleIndex) {
		case 1://温度
			if (value < 0) {
				levelText = temperatureLabels[0];
			} else if (value >= 0 && value < 10) {
				levelText = temperatureLabels[1];
			} else if (value >= 10 && value < 15) {
				levelText = temperatureLabels[2];
			} else if (value >= 15 && value < 20) {
				levelText = temperatureLabels[3];
			} else if (value >= 20 && value < 24) {
				levelText = temperatureLabels[4];
			} else if (value >= 24 && value < 26) {
				levelText = temperatureLabels[5];
			} else if (value >= 26 && value < 30) {
				levelText = temperatureLabels[6];
			} else if (value >= 30 && value < 35) {
				levelText = temperatureLabels[7];
			} else if (value >= 35 && value < 40) {
				levelText = temperatureLabels[8];
			} else if (value >= 40 && value < 50) {
				levelText = temperatureLabels[9];
			} else if (value >= 50) {
				levelText = temperatureLabels[10];
			}
			break;
		case 2://湿度
			if (value >= 0 && value < 20) {
				levelText = humidityLabels[0];
			} else if (value >= 20 && value < 45) {
				levelText = humidityLabels[1];
			} else if (value >= 45 && value < 65) {
				levelText = humidityLabels[2];
			} else if (value >= 65 && value < 75) {
				levelText = humidityLabels[3];
			} else if (value >= 75 && value < 80) {
				levelText = humidityLabels[4];
			} else if (value >= 80 && value < 90) {
				levelText = humidityLabels[5];
			} else if (value >= 90 && value < 100) {
				levelText = humidityLabels[6];
			} else {
				levelText = humidityLabels[7];
			}
			break;
		case 3:
			if (value >= 0 && value < 100) {
				levelText = levelGood;
			} else if (value >= 100 && value < 200) {
				levelText = levelFair;
			} else if (value >= 200 && value < 300) {
				levelText = levelLightPollution;
			} else if (value >= 300 && value < 400) {
				levelText = levelModeratePollution;
			} else if (value >= 400 && value < 500) {
				levelText = levelHeavyPollution;
			} else if (value >= 500) {
				levelText = levelSeverePollution;
			}
			break;
		case 4:
			if (value >= 0 && value < 350) {
				levelText = levelGood;
			} else if (value >= 350 && value < 450) {
				levelText = levelGood;
			} else if (value >= 450 && value < 1000) {
				levelText = levelFair;
			} else if (value >= 1000 && value < 2000) {
				levelText = levelLightPollution;
			} else if (value >= 2000 && value < 5000) {
				levelText = levelModeratePollution;
			} else if (value >= 5000) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
		case 5:
			if (value >= 0 && value <= 1) {
				levelText = levelGood;
			} else if (value > 1 && value <= 2) {
				levelText = levelFair;
			}else if (value > 2 && value <= 3) {
				levelText = levelLightPollution;
			}else if (value > 3 && value <= 4) {
				levelText = levelModeratePollution;
			}else if (value > 4 && value <= 5) {
				levelText = levelHeavyPollution;
			}else if (value >= 5) {
				levelText = levelSeverePollution;
			} else {
				levelText = levelSeverePollution;
			}
			break;
		case 6:
			if (value >= 0 && value <= 35) {
				levelText = levelGood;
			} else if (value > 35 && value <= 75) {
				levelText = levelFair;
			}else if (value > 75 && value <= 115) {
				levelText = levelLightPollution;
			}else if (value > 115 && value <= 150) {
				levelText = levelModeratePollution;
			}else if (value > 150 && value <= 250) {
				levelText = levelHeavyPollution;
			}else if (value > 250 && value <= 500) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
		case 7:
			if (value >= 0 && value <= 50) {
				levelText = levelGood;
			} else if (value > 50 && value <= 150) {
				levelText = levelFair;
			}else if (value > 150 && value <= 250) {
				levelText = levelLightPollution;
			}else if (value > 250 && value <= 350) {
				levelText = levelModeratePollution;
			}else if (value > 350 && value <= 420) {
				levelText = levelHeavyPollution;
			}else if (value > 420 && value <= 600) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
		}
		return levelText;
	}
	
	//空气质量指数描述，并记录输入值
	public String getLevelTextLogged(int scaleIndex, String indexValue) {
		// Parsing comes before the switch, so a non-numeric string throws before anything is
		// logged. An index outside 1–7 parses, logs nothing and returns the previous text.
		float value = Float.valueOf(indexValue);
		switch (scaleIndex) {
		case 1:
			// Each case hands DebugLog.log a tag unique to that case plus the raw input after
			// "---", so the log shows which scale received which string.
			DebugLog.log("11111111111111111111111111", "---"+indexValue);
			// Unlike getLevelText case 1, these bands include their lower bound and exclude the
			// upper one. So 35.0 here is fair rather than good, and 500.0 reaches the else, which
			// is also severe.
			if (value >= 0.0 && value < 35.0) {
				levelText = levelGood;
			} else if (value >= 35.0 && value < 75.0) {
				levelText = levelFair;
			} else if (value >= 75.0 && value < 115.0) {
				levelText = levelLightPollution;
			} else if (value >= 115.0 && value < 150.0) {
				levelText = levelModeratePollution;
			} else if (value >= 150.0 && value < 250.0) {
				levelText = levelHeavyPollution;
			} else if (value >= 250.0 && value < 500.0) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
			
		case 2:
			DebugLog.log("2222222222222222222222", "---"+indexValue);
			if (value >= 0.0 && value <= 50.0) {
				levelText = levelGood;
			} else if (value > 50.0 && value <= 150.0) {
				levelText = levelFair;
			}else if (value > 150.0 && value <= 250.0) {
				levelText = levelLightPollution;
			}else if (value > 250.0 && value <= 350.0) {
				levelText = levelModeratePollution;
			}else if (value > 350.0 && value <= 420.0) {
				levelText = levelHeavyPollution;
			}else if (value > 420.0 && value <= 600.0) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
			
		case 3:
			DebugLog.log("33333333333333333333333", "---"+indexValue);
			// The bounds overlap, and the first match wins. So 100 hits "> 50 && <= 100" first and
			// is fair, 150 is light, 200 is moderate, 300 is heavy, and 500 is severe. There is no
			// else, so negatives and NaN leave the previous text.
			if (value >= 0.0 && value <= 50.0) {
				levelText = levelGood;
			} else if (value > 50.0 && value <= 100.0) {
				levelText = levelFair;
			}else if (value >= 100.0 && value <= 150.0) {
				levelText = levelLightPollution;
			}else if (value >= 150.0 && value <= 200.0) {
				levelText = levelModeratePollution;
			}else if (value >= 200.0 && value <= 300.0) {
				levelText = levelHeavyPollution;
			}else if (value >= 300.0 && value <= 500.0) {
				levelText = levelSeverePollution;
			}else if (value >= 500.0) {
				levelText = levelSeverePollution;
			}
			break;
		case 4:
			DebugLog.log("4444444444444444444444444444", "---"+indexValue);
			// Upper bounds are inclusive: 160 is good and 160.1 is fair. Anything over 1200, plus
			// negatives and NaN, ends in the else as severe.
			if (value >= 0.0 && value <= 160.0) {
				levelText = levelGood;
			} else if (value > 160.0 && value <= 200.0) {
				levelText = levelFair;
			} else if (value > 200.0 && value <= 300.0) {
				levelText = levelLightPollution;
			} else if (value > 300.0 && value <= 400.0) {
				levelText = levelModeratePollution;
			} else if (value > 400.0 && value <= 800.0) {
				levelText = levelHeavyPollution;
			} else if (value > 800.0 && value <= 1200.0) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			}
			break;
		case 5:
			DebugLog.log("555555555555555555555555555555", "---"+indexValue);
			// The lower bounds after the first branch are small, but the branches run in order, so
			// a value only reaches the second test if it is above 150 or negative. In effect: fair
			// is (150, 500], light (500, 650], moderate (650, 800], heavy (800, 1600], and severe
			// is everything else. For example, 600 fails the first two tests and lands on light.
			if (value >= 0.0 && value <= 150.0) {
				levelText = levelGood;
			} else if (value > 1.0 && value <= 500.0) {
				levelText = levelFair;
			} else if (value > 2.0 && value <= 650.0) {
				levelText = levelLightPollution;
			} else if (value > 3.0 && value <= 800.0) {
				levelText = levelModeratePollution;
			} else if (value > 4.0 && value <= 1600.0) {
				levelText = levelHeavyPollution;
			} else if (value > 4.0 && value <= 2620.0) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			}
			break;
			
		case 6:
			DebugLog.log("66666666666666666666666", "---"+indexValue);
			// These bands are upper-inclusive at 100, 200, 700, 1200, 2340 and 3840. Values beyond
			// 3840, negatives and NaN fall to the else as severe.
			if (value >= 0.0 && value <= 100.0) {
				levelText = levelGood;
			} else if (value > 100.0 && value <= 200.0) {
				levelText = levelFair;
			}else if (value > 200.0 && value <= 700.0) {
				levelText = levelLightPollution;
			}else if (value > 700.0 && value <= 1200.0) {
				levelText = levelModeratePollution;
			}else if (value > 1200.0 && value <= 2340.0) {
				levelText = levelHeavyPollution;
			}else if (value > 2340.0 && value <= 3840.0) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			} 
			break;
		case 7:
			DebugLog.log("777777777777777777777777777777", "---"+indexValue);
			// Bands step through 5000, 10000, 35000, 60000, 90000 and 150000, each
			// upper-inclusive. Larger values, negatives and NaN are severe.
			if (value >= 0.0 && value <= 5000.0) {
				levelText = levelGood;
			} else if (value > 5000.0 && value <= 10000.0) {
				levelText = levelFair;
			}else if (value > 10000.0 && value <= 35000.0) {
				levelText = levelLightPollution;
			}else if (value > 35000.0 && value <= 60000.0) {
				levelText = levelModeratePollution;
			}else if (value > 60000.0 && value <= 90000.0) {
				levelText = levelHeavyPollution;
			}else if (value > 90000.0 && value <= 150000.0) {
				levelText = levelSeverePollution;
			}else {
				levelText = levelSeverePollution;
			}
			break;
		}
		// With no logging of the outcome, only the input string appears in the log and never the
		// chosen band.
		return levelText;
	}
	
	//空气质量指数颜色
	public int getLevelColor(int scaleIndex,String indexValue) {
		// This path returns colorGreen directly without storing it in levelColor, so a later
		// unmatched call still returns the colour from before. A string of only spaces passes this
		// check, and Float.valueOf then throws because trimming leaves it empty.
		if(indexValue == null || indexValue.equals("")) {
			return colorGreen;
		}
		float value = Float.valueOf(indexValue);
		switch (scaleIndex) {
		case 1:
			// The bands match getLevelText case 1, but out-of-range values get gray instead of the
			// severe colour. For example, 600 and -1 are gray here while the text for both is
			// severe.
			if (value >= 0 && value <= 35) {
				levelColor = colorGreen;//绿
			} else if (value > 35 && value <= 75) {
				levelColor = colorYellow;//黄
			}else if (value > 75 && value <= 115) {
				levelColor = colorOrange;//橙
			}else if (value > 115 && value <= 150) {
				levelColor = colorRed;//红
			}else if (value > 150 && value <= 250) {
				levelColor = colorPurple;//紫
			}else if (value > 250 && value <= 500) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;

		case 2:
			if (value >= 0 && value <= 50) {
				levelColor = colorGreen;//绿
			} else if (value > 50 && value <= 150) {
				levelColor = colorYellow;//黄
			}else if (value > 150 && value <= 250) {
				levelColor = colorOrange;//橙
			}else if (value > 250 && value <= 350) {
				levelColor = colorRed;//红
			}else if (value > 350 && value <= 420) {
				levelColor = colorPurple;//紫
			}else if (value > 420 && value <= 600) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;

		case 3://温度
			// Only -10 up to 0 is maroon; anything below -10 goes to gray, even though the text
			// gives it index 0, and 50 and above is gray too. The colours mirror around the green
			// 24–26 band: yellow at 20–24 and 26–30, orange at 15–20 and 30–35, purple at 0–10 and
			// 35–40. The exception is red, which appears only at 10–15.
			if (value >= -10 && value < 0) {
				levelColor = colorMaroon;//深红
			} else if (value >= 0 && value < 10) {
				levelColor = colorPurple;//紫
			} else if (value >= 10 && value < 15) {
				levelColor = colorRed;//红
			} else if (value >= 15 && value < 20) {
				levelColor = colorOrange;//橙
			} else if (value >= 20 && value < 24) {
				levelColor = colorYellow;//黄
			} else if (value >= 24 && value < 26) {
				levelColor = colorGreen;//绿
			} else if (value >= 26 && value < 30) {
				levelColor = colorYellow;//黄
			} else if (value >= 30 && value < 35) {
				levelColor = colorOrange;//橙
			} else if (value >= 35 && value < 40) {
				levelColor = colorPurple;//紫
			} else if (value >= 40 && value < 50) {
				levelColor = colorMaroon;//深红
			} else  {
				levelColor = colorGray;//灰
			}
			break;
			
		case 4://湿度
			// Red marks both the driest band (below 20) and 80–90. Values of 100 or more,
			// negatives and NaN reach the else and get gray.
			if (value >= 0 && value < 20) {
				levelColor = colorRed;//红
			} else if (value >= 20 && value < 45) {
				levelColor = colorOrange;//橙
			} else if (value >= 45 && value < 65) {
				levelColor = colorGreen;//绿
			} else if (value >= 65 && value < 75) {
				levelColor = colorYellow;//黄
			} else if (value >= 75 && value < 80) {
				levelColor = colorOrange;//橙
			} else if (value >= 80 && value < 90) {
				levelColor = colorRed;//红
			} else if (value >= 90 && value < 100) {
				levelColor = colorPurple;//紫
			} else {
				levelColor = colorGray;//灰
			}
			break;
		case 5:
			// At 500 and above this scale gives gray, not maroon, so it has no maroon band. There
			// is no else, so negatives and NaN return the previous levelColor.
			if (value >= 0 && value < 100) {
				levelColor = colorGreen;//绿
			} else if (value >= 100 && value < 200) {
				levelColor = colorYellow;//黄
			} else if (value >= 200 && value < 300) {
				levelColor = colorOrange;//橙
			} else if (value >= 300 && value < 400) {
				levelColor = colorRed;//红
			} else if (value >= 400 && value < 500) {
				levelColor = colorPurple;//紫
			} else if (value >= 500) {
				levelColor = colorGray;//灰
			}
			break;
		case 6:
			// This scale has no purple band: 2000–4999.9 is red, and 5000 up goes straight to
			// maroon. Only negatives and NaN reach the gray else.
			if (value >= 0 && value < 350) {
				levelColor = colorGreen;//绿
			} else if (value >= 350 && value < 450) {
				levelColor = colorGreen;//绿
			} else if (value >= 450 && value < 1000) {
				levelColor = colorYellow;//黄
			} else if (value >= 1000 && value < 2000) {
				levelColor = colorOrange;//橙
			} else if (value >= 2000 && value < 5000) {
				levelColor = colorRed;//红
			} else if (value >= 5000) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		case 7:
			// Exactly 5 is purple, because the 4–5 test runs first, and anything above 5 is
			// maroon. Negatives and NaN fall to gray.
			if (value >= 0 && value <= 1) {
				levelColor = colorGreen;//绿
			} else if (value > 1 && value <= 2) {
				levelColor = colorYellow;//黄
			}else if (value > 2 && value <= 3) {
				levelColor = colorOrange;//橙
			}else if (value > 3 && value <= 4) {
				levelColor = colorRed;//红
			}else if (value > 4 && value <= 5) {
				levelColor = colorPurple;//紫
			}else if (value >= 5) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		}
		// The result is also kept in levelColor and becomes the fallback for the next call that
		// matches no branch, including calls from getIndexColor or getAirQualityColor.
		return levelColor;
	}
	
	//空气质量指数颜色
	public int getIndexColor(int scaleIndex,String indexValue) {
		if(indexValue == null || indexValue.equals("")) {
			return colorGreen;
		}
		// Numbering matches getIndexLabel, with bands taken from getLevelColor cases 3, 4, 5, 6,
		// 7, 1, 2 in that order. So getIndexColor(1, "-5") and getLevelColor(3, "-5") are both
		// maroon.
		float value = Float.valueOf(indexValue);
		switch (scaleIndex) {
		case 1://温度
			if (value >= -10 && value < 0) {
				levelColor = colorMaroon;//深红
			} else if (value >= 0 && value < 10) {
				levelColor = colorPurple;//紫
			} else if (value >= 10 && value < 15) {
				levelColor = colorRed;//红
			} else if (value >= 15 && value < 20) {
				levelColor = colorOrange;//橙
			} else if (value >= 20 && value < 24) {
				levelColor = colorYellow;//黄
			} else if (value >= 24 && value < 26) {
				levelColor = colorGreen;//绿
			} else if (value >= 26 && value < 30) {
				levelColor = colorYellow;//黄
			} else if (value >= 30 && value < 35) {
				levelColor = colorOrange;//橙
			} else if (value >= 35 && value < 40) {
				levelColor = colorPurple;//紫
			} else if (value >= 40 && value < 50) {
				levelColor = colorMaroon;//深红
			} else  {
				levelColor = colorGray;//灰
			}
			break;
			
		case 2://湿度
			if (value >= 0 && value < 20) {
				levelColor = colorRed;//红
			} else if (value >= 20 && value < 45) {
				levelColor = colorOrange;//橙
			} else if (value >= 45 && value < 65) {
				levelColor = colorGreen;//绿
			} else if (value >= 65 && value < 75) {
				levelColor = colorYellow;//黄
			} else if (value >= 75 && value < 80) {
				levelColor = colorOrange;//橙
			} else if (value >= 80 && value < 90) {
				levelColor = colorRed;//红
			} else if (value >= 90 && value < 100) {
				levelColor = colorPurple;//紫
			} else {
				levelColor = colorGray;//灰
			}
			break;
		case 3:
			if (value >= 0 && value < 100) {
				levelColor = colorGreen;//绿
			} else if (value >= 100 && value < 200) {
				levelColor = colorYellow;//黄
			} else if (value >= 200 && value < 300) {
				levelColor = colorOrange;//橙
			} else if (value >= 300 && value < 400) {
				levelColor = colorRed;//红
			} else if (value >= 400 && value < 500) {
				levelColor = colorPurple;//紫
			} else if (value >= 500) {
				levelColor = colorGray;//灰
			}
			break;
		case 4:
			if (value >= 0 && value < 350) {
				levelColor = colorGreen;//绿
			} else if (value >= 350 && value < 450) {
				levelColor = colorGreen;//绿
			} else if (value >= 450 && value < 1000) {
				levelColor = colorYellow;//黄
			} else if (value >= 1000 && value < 2000) {
				levelColor = colorOrange;//橙
			} else if (value >= 2000 && value < 5000) {
				levelColor = colorRed;//红
			} else if (value >= 5000) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		case 5:
			if (value >= 0 && value <= 1) {
				levelColor = colorGreen;//绿
			} else if (value > 1 && value <= 2) {
				levelColor = colorYellow;//黄
			}else if (value > 2 && value <= 3) {
				levelColor = colorOrange;//橙
			}else if (value > 3 && value <= 4) {
				levelColor = colorRed;//红
			}else if (value > 4 && value <= 5) {
				levelColor = colorPurple;//紫
			}else if (value >= 5) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		case 6:
			if (value >= 0 && value <= 35) {
				levelColor = colorGreen;//绿
			} else if (value > 35 && value <= 75) {
				levelColor = colorYellow;//黄
			}else if (value > 75 && value <= 115) {
				levelColor = colorOrange;//橙
			}else if (value > 115 && value <= 150) {
				levelColor = colorRed;//红
			}else if (value > 150 && value <= 250) {
				levelColor = colorPurple;//紫
			}else if (value > 250 && value <= 500) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		case 7:
			if (value >= 0 && value <= 50) {
				levelColor = colorGreen;//绿
			} else if (value > 50 && value <= 150) {
				levelColor = colorYellow;//黄
			}else if (value > 150 && value <= 250) {
				levelColor = colorOrange;//橙
			}else if (value > 250 && value <= 350) {
				levelColor = colorRed;//红
			}else if (value > 350 && value <= 420) {
				levelColor = colorPurple;//紫
			}else if (value > 420 && value <= 600) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		}
		return levelColor;
	}
	
	
	
	//空气质量指数颜色
	public int getAirQualityColor(int scaleIndex,String indexValue) {
		if(indexValue == null || indexValue.equals("")) {
			return colorGreen;
		}
		// A third numbering: 1 is the 35/75 scale, 2 temperature, 3 humidity, 4 the 100-step
		// scale, 5 the 350/450 scale, 6 the 1–5 scale and 7 the 50/150 scale. For example, "25"
		// gives green under 1 and 2 but orange under 3, because 25 falls in the 20–45 humidity
		// band.
		float value = Float.valueOf(indexValue);
		switch (scaleIndex) {
		case 1:
			if (value >= 0 && value <= 35) {
				levelColor = colorGreen;//绿
			} else if (value > 35 && value <= 75) {
				levelColor = colorYellow;//黄
			}else if (value > 75 && value <= 115) {
				levelColor = colorOrange;//橙
			}else if (value > 115 && value <= 150) {
				levelColor = colorRed;//红
			}else if (value > 150 && value <= 250) {
				levelColor = colorPurple;//紫
			}else if (value > 250 && value <= 500) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;

		case 2://温度
			if (value >= -10 && value < 0) {
				levelColor = colorMaroon;//深红
			} else if (value >= 0 && value < 10) {
				levelColor = colorPurple;//紫
			} else if (value >= 10 && value < 15) {
				levelColor = colorRed;//红
			} else if (value >= 15 && value < 20) {
				levelColor = colorOrange;//橙
			} else if (value >= 20 && value < 24) {
				levelColor = colorYellow;//黄
			} else if (value >= 24 && value < 26) {
				levelColor = colorGreen;//绿
			} else if (value >= 26 && value < 30) {
				levelColor = colorYellow;//黄
			} else if (value >= 30 && value < 35) {
				levelColor = colorOrange;//橙
			} else if (value >= 35 && value < 40) {
				levelColor = colorPurple;//紫
			} else if (value >= 40 && value < 50) {
				levelColor = colorMaroon;//深红
			} else  {
				levelColor = colorGray;//灰
			}
			break;
			
		case 3://湿度
			if (value >= 0 && value < 20) {
				levelColor = colorRed;//红
			} else if (value >= 20 && value < 45) {
				levelColor = colorOrange;//橙
			} else if (value >= 45 && value < 65) {
				levelColor = colorGreen;//绿
			} else if (value >= 65 && value < 75) {
				levelColor = colorYellow;//黄
			} else if (value >= 75 && value < 80) {
				levelColor = colorOrange;//橙
			} else if (value >= 80 && value < 90) {
				levelColor = colorRed;//红
			} else if (value >= 90 && value < 100) {
				levelColor = colorPurple;//紫
			} else {
				levelColor = colorGray;//灰
			}
			break;
		case 4:
			if (value >= 0 && value < 100) {
				levelColor = colorGreen;//绿
			} else if (value >= 100 && value < 200) {
				levelColor = colorYellow;//黄
			} else if (value >= 200 && value < 300) {
				levelColor = colorOrange;//橙
			} else if (value >= 300 && value < 400) {
				levelColor = colorRed;//红
			} else if (value >= 400 && value < 500) {
				levelColor = colorPurple;//紫
			} else if (value >= 500) {
				levelColor = colorGray;//灰
			}
			break;
		case 5:
			if (value >= 0 && value < 350) {
				levelColor = colorGreen;//绿
			} else if (value >= 350 && value < 450) {
				levelColor = colorGreen;//绿
			} else if (value >= 450 && value < 1000) {
				levelColor = colorYellow;//黄
			} else if (value >= 1000 && value < 2000) {
				levelColor = colorOrange;//橙
			} else if (value >= 2000 && value < 5000) {
				levelColor = colorRed;//红
			} else if (value >= 5000) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		case 6:
			if (value >= 0 && value <= 1) {
				levelColor = colorGreen;//绿
			} else if (value > 1 && value <= 2) {
				levelColor = colorYellow;//黄
			}else if (value > 2 && value <= 3) {
				levelColor = colorOrange;//橙
			}else if (value > 3 && value <= 4) {
				levelColor = colorRed;//红
			}else if (value > 4 && value <= 5) {
				levelColor = colorPurple;//紫
			}else if (value >= 5) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		case 7:
			if (value >= 0 && value <= 50) {
				levelColor = colorGreen;//绿
			} else if (value > 50 && value <= 150) {
				levelColor = colorYellow;//黄
			}else if (value > 150 && value <= 250) {
				levelColor = colorOrange;//橙
			}else if (value > 250 && value <= 350) {
				levelColor = colorRed;//红
			}else if (value > 350 && value <= 420) {
				levelColor = colorPurple;//紫
			}else if (value > 420 && value <= 600) {
				levelColor = colorMaroon;//深红
			}else {
				levelColor = colorGray;//灰
			} 
			break;
		}
		return levelColor;
	}
	
}
