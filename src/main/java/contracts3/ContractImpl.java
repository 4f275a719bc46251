/*
 * Final class that implements ContractNode and adds no members.
 */
package contracts3;

public final class ContractImpl implements ContractNode {
}
