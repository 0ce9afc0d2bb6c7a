/*
 * Plain data row for the size lists. The header and divider factories fill every size field with
 * empty strings, zeros and false, then set one flag. List code therefore tells the three row kinds
 * apart by isHeader and isDivider rather than by content.
 */
package app.jt.passportphotomaker.modalclass;

/**
 * One row of the size lists: a size (id, category, flag image, country, size label, unit, width,
 * height, face-circle ratio, reward flag, country code), or a section header (its title in the
 * category) or a divider.
 */
public class PassportVisaModel {
    public int id;
    public String typesSizeCategory;
    public String imagePath;
    public String countryName;
    public String sizeName;
    public String sizeTypes;
    public float ratioX;
    public float ratioY;
    /**
     * Face-circle ratio; header and divider rows carry 0.
     */
    public float sizeCircle;
    public boolean countryRewardAds;
    public String countryCode;
    public boolean isHeader;
    public boolean isDivider;
    /**
     * Not a constructor argument: it starts false and only setFromHistory changes it.
     */
    public boolean fromHistory;

    /**
     * Stores the arguments as given; isHeader, isDivider and fromHistory start false.
     */
    public PassportVisaModel(int id, String typesSizeCategory, String imagePath, String countryName, String sizeName,
                             String sizeTypes, float ratioX, float ratioY, float sizeCircle, boolean countryRewardAds,
                             String countryCode) {
        this.id = id;
        this.typesSizeCategory = typesSizeCategory;
        this.imagePath = imagePath;
        this.countryName = countryName;
        this.sizeName = sizeName;
        this.sizeTypes = sizeTypes;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.sizeCircle = sizeCircle;
        this.countryRewardAds = countryRewardAds;
        this.countryCode = countryCode;
    }

    /**
     * Header row whose title is stored in typesSizeCategory; for example, header("Common") gives
     * isHeader true, id 0 and "Common" as its category.
     */
    public static PassportVisaModel header(String title) {
        PassportVisaModel model = new PassportVisaModel(0, title, "", "", "", "", 0f, 0f, 0f, false, "");
        model.isHeader = true;
        return model;
    }

    /**
     * Divider row: every field is empty or zero, isDivider is true and isHeader is false.
     */
    public static PassportVisaModel divider() {
        PassportVisaModel model = new PassportVisaModel(0, "", "", "", "", "", 0f, 0f, 0f, false, "");
        model.isDivider = true;
        return model;
    }

    public int getId() { return id; }
    public String getTypesSizeCategory() { return typesSizeCategory; }
    public String getImagePath() { return imagePath; }
    public String getCountryName() { return countryName; }
    public String getSizeName() { return sizeName; }
    public String getSizeTypes() { return sizeTypes; }
    public float getRatioX() { return ratioX; }
    public float getRatioY() { return ratioY; }
    public float getSizeCircle() { return sizeCircle; }
    public boolean isCountryRewardAds() { return countryRewardAds; }
    public String getCountryCode() { return countryCode; }
    public boolean isHeader() { return isHeader; }
    public boolean isDivider() { return isDivider; }
    public boolean isFromHistory() { return fromHistory; }
    public void setFromHistory(boolean fromHistory) { this.fromHistory = fromHistory; }
}
