package contracts1;

//Marker interface that MultiSink implements
public interface ContractMeta {
}
