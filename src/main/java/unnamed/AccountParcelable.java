/*
 * Holds a version, a type code, an account name and an Account, and writes them as a header-framed
 * parcel object with four numbered fields. The constructor derives the Account from the name when
 * none is given.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class AccountParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<AccountParcelable> CREATOR = new AccountParcelCreator(29);
    public final int version;
    public final int type;
    public final String name;
    public final Account account;

    public AccountParcelable(int version, int type, String name, Account account) {
        this.version = version;
        this.type = type;
        this.name = name;
        // An account is only derived when none was passed and the name is non-empty. For example,
        // (1, 2, "a@b", null) yields Account("a@b", "com.google"), while a null or empty name
        // leaves account null.
        if (account == null && !TextUtils.isEmpty(name)) {
            account = new Account(name, "com.google");
        }
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectStart = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(type);
        ParcelWriter.writeString(parcel, 3, name, false);
        ParcelWriter.writeParcelable(parcel, 4, account, flags, false);
        // Takes the position returned by beginObjectHeader, so the two calls must bracket every
        // field write.
        ParcelWriter.endObjectHeader(objectStart, parcel);
    }
}
