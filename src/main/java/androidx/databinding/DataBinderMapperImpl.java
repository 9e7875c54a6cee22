package androidx.databinding;

/**
 * 应用的合并映射：加入 app 模块的映射，其余模块（com.yy.k 与各库）经 collectDependencies 进来。
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.yy.allmodule.DataBinderMapperImpl());
    }
}
