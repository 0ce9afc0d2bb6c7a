package unnamed;

import java.util.List;
import java.util.Map;

/** Represents a callable member function or a constructor. */
public interface CallableMember extends AnnotatedMember {
    /** List of type parameters of the member. */
    List getTypeParameters();

    /** Return type of the member. */
    MemberType getReturnType();

    /** List of parameters required to make a call to the member. */
    List getParameters();

    /**
     * Visibility of the member
     */
    MemberVisibility getVisibility();

    /**
     * Modifier checks on the member. Each flag is reported by the implementing class.
     */
    boolean isFinal();

    boolean isOpen();

    boolean isAbstract();

    /** Directly calls the member with given arguments. */
    Object call(Object... args);

    /** Calls the member with arguments mapped to its parameters. */
    Object callBy(Map args);
}
