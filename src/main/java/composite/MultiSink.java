/*
 * One final class that implements six contract interfaces from three packages at once and declares
 * no members of its own.
 */
package composite;

import contracts1.ContractMeta;
import contracts1.ContractTrait;

import contracts2.Definitions;

import contracts3.ContractLink;
import contracts3.ContractNode;
import contracts3.ContractSet;

public final class MultiSink implements Definitions, ContractMeta, ContractTrait, ContractSet, ContractNode, ContractLink {
}
