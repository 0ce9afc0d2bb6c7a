/*
 * Holds an immutable, non-empty list of socket addresses plus an attribute object, and gives the
 * pair value equality. The constructor checks the list, snapshots it into an unmodifiable copy and
 * caches its hash, so hashCode is a field read. equals compares addresses position by position and
 * then the attributes, so [a, b] and [b, a] are different groups. The hash covers only the
 * addresses, which stays consistent because equal groups always have equal lists.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A group of equivalent {@link SocketAddress}es together with their attributes. */
public final class AddressGroup {
   public final List addrs;
   public final IdentityMapKey attrs;
   public final int hash;
   public static final AttributeKey authorityOverrideKey = new AttributeKey("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");

   public AddressGroup(SocketAddress addr) {
      this(Collections.singletonList(addr), IdentityMapKey.EMPTY);
   }

   public AddressGroup(List addrs, IdentityMapKey attrs) {
      PatternCompiler.checkArgument("addrs is empty", !addrs.isEmpty());
      // Copying before wrapping means later changes to the caller's list do not reach this group.
      this.addrs = Collections.unmodifiableList(new ArrayList<>(addrs));
      PatternCompiler.checkNotNull(attrs, "attrs");
      this.attrs = attrs;
      this.hash = this.addrs.hashCode();
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof AddressGroup)) {
         return false;
      } else {
         AddressGroup that = (AddressGroup)o;
         List thisAddrs = this.addrs;
         List thatAddrs = that.addrs;
         if (thisAddrs.size() != thatAddrs.size()) {
            return false;
         } else {
            for(int i = 0; i < thisAddrs.size(); ++i) {
               if (!thisAddrs.get(i).equals(thatAddrs.get(i))) {
                  return false;
               }
            }

            return this.attrs.equals(that.attrs);
         }
      }
   }

   @Override
   public int hashCode() {
      return this.hash;
   }

   @Override
   public String toString() {
      return "[" + this.addrs + "/" + this.attrs + "]";
   }
}
