/*
 * Final class that implements ContractLink and adds no members.
 */
package contracts3;

public final class ContractBase implements ContractLink {
}
