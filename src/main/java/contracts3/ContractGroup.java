/*
 * Final class that implements ContractSet and adds no members.
 */
package contracts3;

public final class ContractGroup implements ContractSet {
}
