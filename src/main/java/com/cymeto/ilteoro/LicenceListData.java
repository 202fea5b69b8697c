/*
 * Gson model for server responses about a user's licences: the result string, the licence and
 * career arrays, and the car-licence and car codes. The string fields keep their empty defaults
 * when the JSON leaves them out, while the arrays stay null.
 */
package com.cymeto.ilteoro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenceListData {

    @SerializedName("result")
    private String result = "";

    @Expose
    @SerializedName("license_list")
    private LicenceData[] licenceData;

    @Expose
    @SerializedName("career_list")
    private CareerData[] careerData;

    @SerializedName("user_car_license")
    private String user_car_license = "";

    @SerializedName("user_car")
    private String user_car = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUser_car_license() {
        return user_car_license;
    }

    public void setUser_car_license(String user_car_license) {
        this.user_car_license = user_car_license;
    }

    public String getUser_car() {
        return user_car;
    }

    public void setUser_car(String user_car) {
        this.user_car = user_car;
    }

    public LicenceData[] getLicenceData() {
        return licenceData;
    }

    public void setLicenceData(LicenceData[] licenceData) {
        this.licenceData = licenceData;
    }

    public CareerData[] getCareerData() {
        return careerData;
    }

    public void setCareerData(CareerData[] careerData) {
        this.careerData = careerData;
    }
}
