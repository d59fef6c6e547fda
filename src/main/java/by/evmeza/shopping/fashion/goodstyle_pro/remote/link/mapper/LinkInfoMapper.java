/*
 * Stores a LinkInfo in Labels, with the version as the first value and the path as the second.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.link.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.link.LinkInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;

public class LinkInfoMapper {

    public Labels convert(LinkInfo response){
        Labels labels = new Labels();
        labels.setSecond(response.path);
        labels.setFirst(response.version);
        return labels;
    }
}
