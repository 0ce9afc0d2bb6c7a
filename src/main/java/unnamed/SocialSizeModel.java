package unnamed;

import com.yalantis.ucrop.modal.SocialNetworkModal;

/** The older social sizes screen's name for SocialNetworkModal (same constructor). */
public class SocialSizeModel extends SocialNetworkModal {
    public SocialSizeModel(int id, String socialNetworkName, String ratioDescription, float ratioX, float ratioY, String imageName) {
        super(id, socialNetworkName, ratioDescription, ratioX, ratioY, imageName);
    }
}
