package unnamed;

/**
 * The type of SaveDialogController.sizeSelector; the present code never sets or reads that field,
 * so it has no members.
 */
public final class SizeSelector {
}
