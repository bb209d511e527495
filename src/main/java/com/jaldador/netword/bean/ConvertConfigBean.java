/*
 * Mutable holder for the conversion settings that ApiService.getConvertConfig returns inside Data:
 * a level code, a double rate, a coin amount held as text, and an int integral.
 */
package com.jaldador.netword.bean;

public class ConvertConfigBean {


    private String level_code;
    /**
     * The rate is a double but convert_coins is a String, so combining them needs parsing.
     */
    private double convert_rate;
    private String convert_coins;
    private int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getLevel_code() {
        return level_code;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public double getConvert_rate() {
        return convert_rate;
    }

    public void setConvert_rate(double convert_rate) {
        this.convert_rate = convert_rate;
    }

    public String getConvert_coins() {
        return convert_coins;
    }

    public void setConvert_coins(String convert_coins) {
        this.convert_coins = convert_coins;
    }
}
