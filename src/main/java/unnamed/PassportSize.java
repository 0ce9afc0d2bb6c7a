package unnamed;

import com.yalantis.ucrop.modal.PassportVisaModal;

/**
 * The older passport and visa list's name for PassportVisaModal. Its constructor takes (id, country, image,
 * country name, size category, size label, width, height, unit); the fields the older list has not (head
 * circle size, reward lock, country code) stay 0, false and "".
 */
public class PassportSize extends PassportVisaModal {
    public PassportSize(int id, int country, String imageName, String countryName, String typesSizeCategory, String ratio, float ratiox, float ratioy, String unit) {
        super(typesSizeCategory, id, country, imageName, countryName, ratio, ratiox, ratioy, unit, 0f, false, "");
    }
}
