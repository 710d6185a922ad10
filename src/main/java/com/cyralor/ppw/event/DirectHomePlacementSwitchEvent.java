/*
 * Bundles a switch position with risk status, income range, investment term and a city name. All
 * five come through the one constructor, and each can be replaced through its own setter. The ints
 * are stored with no range checks, and city may be null.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class DirectHomePlacementSwitchEvent extends BaseTagged{

    private int switchPotion ;

    public DirectHomePlacementSwitchEvent(int switchPotion, int riskStatus, int incomeRange, int investmentTerm, String city) {
        this.switchPotion = switchPotion;
        this.riskStatus = riskStatus;
        this.incomeRange = incomeRange;
        this.investmentTerm = investmentTerm;
        this.city = city;
    }

    public int getSwitchPotion() {
        return switchPotion;
    }

    public void setSwitchPotion(int switchPotion) {
        this.switchPotion = switchPotion;
    }

    public int getRiskStatus() {
        return riskStatus;
    }

    public void setRiskStatus(int riskStatus) {
        this.riskStatus = riskStatus;
    }

    public int getIncomeRange() {
        return incomeRange;
    }

    public void setIncomeRange(int incomeRange) {
        this.incomeRange = incomeRange;
    }

    public int getInvestmentTerm() {
        return investmentTerm;
    }

    public void setInvestmentTerm(int investmentTerm) {
        this.investmentTerm = investmentTerm;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * These fields are declared after the accessors that use them. Java allows this, because field
     * order within a class does not affect access from methods.
     */
    private int riskStatus;
    private int incomeRange;
    private int investmentTerm;

    private String city;

    @Override
    public String toString() {
        // A null city prints as city='null' because string concatenation turns null into that
        // text.
        return "DirectHomePlacementSwitchEvent{" +
                "switchPotion=" + switchPotion +
                ", riskStatus=" + riskStatus +
                ", incomeRange=" + incomeRange +
                ", investmentTerm=" + investmentTerm +
                ", city='" + city + '\'' +
                '}';
    }
}
