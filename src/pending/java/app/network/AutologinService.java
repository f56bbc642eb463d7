package app.network;

import com.oblezo.data.api.requests.RequestUrl;
import com.oblezo.data.api.responses.ResponseAutologin;

import fn.a_2;
import fn.o_2;

import ik.t_2;

public interface AutologinService {

    @o_2("/v3/share/token/resolve")
    t_2<ResponseAutologin> resolveShareToken(@a_2 RequestUrl data);

}
