/*
 * Holds one program entry as plain strings, filled by one of two constructors rather than by JSON
 * mapping. The twelve-argument constructor builds a card with package and pricing text, fixes
 * is_open at "1" and leaves the nested list null. The five-argument constructor builds an entry
 * with a caller-given is_open flag and a list of DashboardData, and leaves every card and pricing
 * field null. Both constructors set type, id and name, so those three are the only fields a reader
 * can rely on from either path; setters can change any field afterwards.
 */
package com.galnevo.converge.dataset;

import java.util.List;

public class ApplicationProcessData {
    /**
     * Prices, card order and position are held as text, so any arithmetic or sorting needs parsing
     * by the caller; for example cardOrder "10" sorts before "9" when compared as strings.
     */
    private String id, name, modules, packageInfo, cardImg, cardOrder, cardPosition, price, discountedPrice, pricingFeatures, relatedPackages;
    private String is_open, type;
    private List<DashboardData> data = null;

    /**
     * program_id and program_name are stored into id and name; is_open is forced to "1" because
     * this path takes no flag argument.
     */
    public ApplicationProcessData(String type, String program_id, String program_name, String modules, String packageInfo,
                                  String cardImg, String cardOrder, String cardPosition, String price, String discountedPrice, String pricingFeatures,
                                  String relatedPackages) {
        is_open = "1";
        data = null;
        this.type = type;
        this.id = program_id;
        this.name = program_name;
        this.modules = modules;
        this.packageInfo = packageInfo;
        this.cardImg = cardImg;
        this.cardOrder = cardOrder;
        this.cardPosition = cardPosition;
        this.price = price;
        this.discountedPrice = discountedPrice;
        this.pricingFeatures = pricingFeatures;
        this.relatedPackages = relatedPackages;
    }

    /**
     * The list reference is stored as given without copying, so later changes to the caller's list
     * show through getData, and a null list stays null.
     */
    public ApplicationProcessData(String type, String program_id, String program_name, String is_open, List<DashboardData> data) {
        this.type = type;
        this.id = program_id;
        this.name = program_name;
        this.is_open = is_open;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    /**
     * Entries built by the twelve-argument constructor return null here, so callers must check
     * before iterating.
     */
    public List<DashboardData> getData() {
        return data;
    }

    public void setData(List<DashboardData> data) {
        this.data = data;
    }

    public String getModules() {
        return modules;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getCardOrder() {
        return cardOrder;
    }

    public void setCardOrder(String cardOrder) {
        this.cardOrder = cardOrder;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getPricingFeatures() {
        return pricingFeatures;
    }

    public void setPricingFeatures(String pricingFeatures) {
        this.pricingFeatures = pricingFeatures;
    }

    public String getRelatedPackages() {
        return relatedPackages;
    }

    public void setRelatedPackages(String relatedPackages) {
        this.relatedPackages = relatedPackages;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
