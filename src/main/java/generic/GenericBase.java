package generic;

//Generic base class taking in a type T
public abstract class GenericBase<T> {
}
